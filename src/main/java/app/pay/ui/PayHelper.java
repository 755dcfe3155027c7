/*
 * Sends an ICBC order to WeChat pay. setAppId must run first: it creates the shared instance and
 * registers its IWXAPI. A PayTask built on that instance then maps the order into a PayReq.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.Context;

import app.logging.core.Logger;
import app.pay.ui.model.PayRequest;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * ICBC orders paid through WeChat, with the WeChat API registered under the order's app id.
 */
public class PayHelper {
    public static PayHelper instance;

    public IWXAPI wxApi;
    public Context context;

    /**
     * Each call replaces the previous instance with a newly registered one.
     */
    public static void setAppId(Activity activity, String appId) {
        instance = new PayHelper();
        instance.wxApi = WXAPIFactory.createWXAPI(activity, appId);
        instance.wxApi.registerApp(appId);
    }

    public class PayTask {
        public void execute(PayRequest request) {
            PayReq req = new PayReq();
            req.appId = request.appId;
            // The order's two extra fields carry WeChat's partner and prepay ids, and msgId serves
            // as the nonce.
            req.partnerId = request.extraOne;
            req.prepayId = request.extraTwo;
            req.nonceStr = request.msgId;
            req.timeStamp = request.timestamp;
            req.packageValue = "Sign=WXPay";
            req.sign = request.sign;
            req.extData = request.bizContent;
            // sendReq returns whether the request was handed to WeChat, not the payment outcome;
            // only that boolean is logged.
            Logger.log("PayHelper: sent %s", wxApi.sendReq(req));
        }
    }
}
