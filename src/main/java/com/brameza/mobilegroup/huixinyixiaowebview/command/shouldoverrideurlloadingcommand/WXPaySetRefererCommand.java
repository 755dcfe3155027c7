/*
 * Reloads WeChat pay pages with a Referer header set to the merchant's origin. The origin is taken
 * from the redirect_url parameter of the decoded URL and reduced to scheme and host. When it
 * cannot be found, the configured server base URL is used instead. The original, undecoded URL is
 * then loaded through whichever underlying web view is present.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import android.text.TextUtils;

import app.base.config.ServerConfig;
import app.web.request.WebResourceRequestWrapper;
import app.mobile.base.core.web.proxy.BaseWebView;
import app.logging.core.Logger;

import okhttp3.HttpUrl;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WXPaySetRefererCommand implements ShouldOverrideUrlLoadingCommand{
    public static final String WX_PAY_HOSTNAME = "wx.tenpay.com";
    public static final String KEY_REDIRECT_URL = "redirect_url=";
    @Override
    public boolean executeLoading(BaseWebView webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        String oldUrl = webResourceRequestWrap.getUrlString();
        Logger.log("***ShouldOverrideUrlLoadingCommand[%s]: ori url= %s", WXPaySetRefererCommand.class.getSimpleName(), oldUrl);
        //先对URL进行解码
        String decode = URLDecoder.decode(oldUrl);
        //设置商户域名参数
        String mchHost = null;
        //重定向网址
        String redirect_url;
        try {
            //获取redirect_url参数
            redirect_url = decode.substring(decode.indexOf(KEY_REDIRECT_URL) + KEY_REDIRECT_URL.length(), decode.length());
        } catch (Throwable e) {
            Logger.log("***ShouldOverrideUrlLoadingCommand[%s]: ori url= %s, error= %s", WXPaySetRefererCommand.class.getSimpleName(), decode, e.getMessage());
            redirect_url = null;
        }
        //从redirect_url中解析商户域名
        if (!TextUtils.isEmpty(redirect_url)) {
            HttpUrl parsedUrl = null;
            try {
                try {
                    parsedUrl = HttpUrl.get(redirect_url);
                } catch (IllegalArgumentException e) {}
                // If HttpUrl.get rejects the text, parsedUrl stays null and this line throws,
                // which the outer catch absorbs, leaving mchHost null. Port and path are dropped
                // from the origin.
                mchHost = parsedUrl.scheme() + "://" + parsedUrl.host();
            } catch (Throwable e) {}
        }
        String referer = (mchHost == null) ? ServerConfig.getInstance().getBaseUrl() : mchHost;
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", referer);
        //加载页面
        if (webView.systemWebView != null) {
            webView.systemWebView.loadUrl(oldUrl, extraHeaders);
        } else if (webView.x5WebView != null) {
            webView.x5WebView.loadUrl(oldUrl, extraHeaders);
        } else {
            Logger.log("error： 未注册webview");
        }
        return true;//返回true表示拦截URL，返回false表示不拦截URL
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        String oldUrl = webResourceRequestWrap.getUrlString();
        // Matches the host name anywhere in the URL string, including inside a path or query.
        return oldUrl.contains(WX_PAY_HOSTNAME);
    }
}
