package app.pay.ui;

import android.app.Activity;

import app.pay.ui.model.PayRequest;

import com.alipay.sdk.app.PayTask;

/**
 * ICBC orders paid through Alipay: the Alipay SDK's status ("9000" paid, "6001" cancelled, ...)
 * goes to the listener on the UI thread.
 */
public class PayManager {
    public static PayManager instance;

    public interface PayResultListener {
        void onResp(String resultStatus);
    }

    public void pay(Activity activity, PayRequest request, PayResultListener listener) {
        new Thread(() -> {
            String status = new PayTask(activity).payV2(request.toOrderString(), true).get("resultStatus");
            activity.runOnUiThread(() -> listener.onResp(status));
        }).start();
    }
}
