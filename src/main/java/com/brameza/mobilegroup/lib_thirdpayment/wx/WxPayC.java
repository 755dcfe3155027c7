package com.brameza.mobilegroup.lib_thirdpayment.wx;

import android.app.Activity;

import app.logging.core.Logger;

import common.session.PreferenceHolder;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Native WeChat payment of a page's prepaid order: json is the page's call, whose param holds the
 * order as WeChat gives it (appid, partnerid, prepayid, package, noncestr, timestamp, sign) and the
 * page to return to (returnUrl).
 */
public class WxPayC {
    public static void doPayment(Activity activity, String json) {
        try {
            JSONObject param = new JSONObject(json).getJSONObject("param");
            PayReq req = new PayReq();
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
            // The screen loads the page's return URL when it comes back to the front.
            PreferenceHolder.getInstance().preferences.prefs.edit()
                    .putString("wx_pay_current_return_url", param.optString("returnUrl", null)).apply();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            Logger.log("WxPayC: sent %s", api.sendReq(req));
        } catch (Exception e) {
            Logger.error("WxPayC: %s", e);
        }
    }
}
