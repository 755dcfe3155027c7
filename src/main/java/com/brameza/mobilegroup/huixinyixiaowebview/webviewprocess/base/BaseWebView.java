package com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's system web view.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
