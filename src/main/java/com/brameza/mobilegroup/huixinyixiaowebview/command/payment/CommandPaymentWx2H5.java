/*
 * Payment command for WeChat H5 payment. Its execute only writes a log line and does not use the
 * map or the web view.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.logging.core.Logger;

import java.util.Map;

public class CommandPaymentWx2H5 implements CommandPayment {
    @Override
    public void execute(Map map, BaseWebView webView) {
        Logger.log("<CommandPayment>微信H5支付");
    }

    @Override
    public String name() {
        return "brameza.ecampus.pay.wx2H5";
    }
}
