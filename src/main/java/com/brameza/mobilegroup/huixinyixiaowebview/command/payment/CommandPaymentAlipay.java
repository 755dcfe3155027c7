/*
 * Runs native Alipay payment for a web page and then sends the web view to the result's return
 * URL. execute serializes the whole command map to JSON and hands it to AliPayC. The success
 * callback wraps the result in PayResult, and executePayResult switches to the UI thread to load
 * the return URL. It adds the web view's token only when that URL points at the configured server
 * host.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.hms.util.HmsUtils;
import app.base.config.ServerConfig;
import app.mobile.base.core.web.proxy.BaseWebView;
import app.logging.core.Logger;

import com.brameza.mobilegroup.lib_thirdpayment.alipay.AliPayC;
import com.brameza.mobilegroup.lib_thirdpayment.alipay.AliPayResultListener;
import com.brameza.mobilegroup.lib_thirdpayment.alipay.PayResult;

import java.util.Map;

import org.json.JSONObject;

public class CommandPaymentAlipay implements CommandPayment {
    /**
     * 支付宝支付结果返回 跳转url
     */
    private void executePayResult(final PayResult result, final BaseWebView webView) {
        ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
            public void run() {
                String returnUrl = result.getReturnUrl();
                // For a server URL the token is appended as a query parameter: a URL that already
                // holds "?" gets "&token=…", and one without gets "?token=…". Other URLs are
                // loaded unchanged.
                String url = isServerUrl(returnUrl)
                        ? returnUrl + (returnUrl.contains("?") ? "&" : "?") + "token=" + webView.getToken()
                        : String.valueOf(returnUrl);
                Logger.log("executePayResult:url: "+url);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Compares hosts only, ignoring case, scheme, port and path. A null URL, a null base URL or a
     * URL without a host yields false.
     */
    private static boolean isServerUrl(String url) {
        String base = ServerConfig.getInstance().getBaseUrl();
        if (url == null || base == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(base).getHost());
    }
    @Override
    public void execute(Map map, BaseWebView webView) {
        Logger.log("<CommandPayment>支付宝原生支付");
        // The whole map, not a single entry, is sent to AliPayC as the order string.
        JSONObject jsonObject = new JSONObject(map);
        Logger.log("jsonObject= "+jsonObject.toString());
        AliPayC.doPayment((Activity) webView.getContext(), new AliPayResultListener() {
            @Override
            public void onAliPaySuccess(Map<String, String> result) {
                // 支付宝支付成功
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    HmsUtils.showToast("支付成功！");
                    Logger.log("支付成功："+payResult);
                    executePayResult(payResult,webView);
                } else {
                    // Statuses other than 9000 skip the toast but still navigate to the return
                    // URL, so the page is reloaded for any status this callback receives.
                    Logger.log("支付失败："+payResult);
                    executePayResult(payResult,webView);
                }
            }

            @Override
            public void onAliPayFailure() {
                // 支付宝支付失败

            }
        }, jsonObject.toString());
    }

    @Override
    public String name() {
        return "brameza.ecampus.pay.alipay";
    }
}
