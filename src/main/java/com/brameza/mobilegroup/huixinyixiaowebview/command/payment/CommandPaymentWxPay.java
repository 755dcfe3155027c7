package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import android.app.Activity;

import b.core.base.web.bridge.callback.WebViewCallback;
import b.p.a.e_2;

import com.brameza.mobilegroup.lib_thirdpayment.wx.WxPayC;

import java.util.Map;

import org.json.JSONObject;

public class CommandPaymentWxPay implements CommandPayment{

    @Override
    public void execute(Map map, WebViewCallback webView) {
        e_2.a("<CommandPayment>微信原生支付");

        JSONObject jsonObject = new JSONObject(map);
        e_2.a("jsonObject= "+jsonObject.toString());
        WxPayC.doPayment((Activity)webView.getContext(), jsonObject.toString());
    }

    @Override
    public String name() {
        return "brameza.ecampus.pay.wxpay";
    }
}
