/*
 * Starts native WeChat payment: the whole command map is serialized to JSON and passed as a string
 * to WxPayC together with the web view's context.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import android.app.Activity;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.logging.core.Logger;

import com.brameza.mobilegroup.lib_thirdpayment.wx.WxPayC;

import java.util.Map;

import org.json.JSONObject;

public class CommandPaymentWxPay implements CommandPayment{

    @Override
    public void execute(Map map, BaseWebView webView) {
        Logger.log("<CommandPayment>微信原生支付");

        JSONObject jsonObject = new JSONObject(map);
        Logger.log("jsonObject= "+jsonObject.toString());
        // The context is cast to Activity, so the web view must be hosted by one.
        WxPayC.doPayment((Activity)webView.getContext(), jsonObject.toString());
    }

    @Override
    public String name() {
        return "brameza.ecampus.pay.wxpay";
    }
}
