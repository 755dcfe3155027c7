/*
 * A system WebView that registers, from either constructor, a BaseWebViewWrapper over itself as
 * the page's JavaScript bridge, named by the proxy BaseWebView's JS_NAME.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.webview.dispatch.wrapper.BaseWebViewWrapper;

/**
 * The app's system web view; it takes the page's bridge calls.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        // Passes null attributes to the two-argument constructor, so the bridge is registered in
        // one place.
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new BaseWebViewWrapper(this), app.mobile.base.core.web.proxy.BaseWebView.JS_NAME);
    }
}
