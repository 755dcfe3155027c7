package app.pay.ui;

import android.content.Context;
import android.content.Intent;

import app.pay.ui.model.PayRequest;

import com.icbc.paysdk.PayModeListActivity;

/**
 * ICBC orders paid in ICBC's own pay screen, whose result comes back as the broadcast
 * RESULT_ACTION with its tranCode.
 */
public class PayStatusHelper {
    public static final String RESULT_ACTION = "com.hxyx.icbcpay.broadcastReceiver";
    public static PayStatusHelper instance;

    public Context context;

    public static PayStatusHelper getInstance() {
        if (instance == null) {
            instance = new PayStatusHelper();
        }
        return instance;
    }

    public class PayStatusTask {
        public void execute(PayRequest request) {
            context.startActivity(new Intent(context, PayModeListActivity.class)
                    .putExtra("order", request.toOrderString())
                    .putExtra("resultAction", RESULT_ACTION));
        }
    }
}
