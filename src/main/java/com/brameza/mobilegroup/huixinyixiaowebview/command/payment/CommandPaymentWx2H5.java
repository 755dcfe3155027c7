package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import b.core.base.web.bridge.callback.WebViewCallback;
import b.p.a.e_2;

import java.util.Map;

public class CommandPaymentWx2H5 implements CommandPayment {
    @Override
    public void execute(Map map, WebViewCallback webView) {
        e_2.a("<CommandPayment>微信H5支付");
    }

    @Override
    public String name() {
        return "brameza.ecampus.pay.wx2H5";
    }
}
