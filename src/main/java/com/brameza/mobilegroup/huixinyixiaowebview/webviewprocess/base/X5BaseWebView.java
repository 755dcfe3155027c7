package com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base;

import android.content.Context;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.webview.dispatch.wrapper.X5WebViewWrapper;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view, used once X5's core has loaded (x5_has_loaded); it takes the page's
 * bridge calls as the system one does.
 */
public class X5BaseWebView extends WebView {
    public X5BaseWebView(Context context) {
        super(context);
        addJavascriptInterface(new X5WebViewWrapper(this), BaseWebView.JS_NAME);
    }
}
