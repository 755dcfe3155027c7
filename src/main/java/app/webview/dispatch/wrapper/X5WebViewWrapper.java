/*
 * Adapts an X5BaseWebView to the BaseWebView interface by handing the view, URL loading and script
 * evaluation to it.
 */
package app.webview.dispatch.wrapper;

import android.view.View;

import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.X5BaseWebView;

/**
 * The command-side view of an X5 web view.
 */
public class X5WebViewWrapper extends BaseWebView {
    public X5WebViewWrapper(X5BaseWebView x5WebView) {
        this.x5WebView = x5WebView;
    }

    @Override
    public View getView() {
        return x5WebView;
    }

    @Override
    public void loadUrl(String url) {
        x5WebView.loadUrl(url);
    }

    @Override
    public void evaluateJavascript(String script) {
        // The null callback discards whatever value the script returns.
        x5WebView.evaluateJavascript(script, null);
    }
}
