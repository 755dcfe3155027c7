package com.brameza.mobilegroup.lib_thirdpayment.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Native Alipay payment of a page's order: json is the page's call, whose param holds the order
 * string (orderInfo) and the page to return to (returnUrl).
 */
public class AliPayC {
    public static void doPayment(Activity activity, AliPayResultListener listener, String json) {
        new Thread(() -> {
            try {
                JSONObject param = new JSONObject(json).getJSONObject("param");
                Map<String, String> result = new HashMap<>(new PayTask(activity).payV2(param.optString("orderInfo"), true));
                result.put("returnUrl", param.optString("returnUrl"));
                activity.runOnUiThread(() -> listener.onAliPaySuccess(result));
            } catch (Exception e) {
                activity.runOnUiThread(listener::onAliPayFailure);
            }
        }).start();
    }
}
