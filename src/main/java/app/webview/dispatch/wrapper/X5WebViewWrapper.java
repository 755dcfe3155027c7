package app.webview.dispatch.wrapper;

import android.view.View;

import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.X5BaseWebView;

/**
 * The command-side view of an X5 web view.
 */
public class X5WebViewWrapper extends BaseWebView {
    public X5WebViewWrapper(X5BaseWebView instance) {
        this.instance = instance;
    }

    @Override
    public View getView() {
        return instance;
    }

    @Override
    public void loadUrl(String url) {
        instance.loadUrl(url);
    }

    @Override
    public void evaluateJavascript(String script) {
        instance.evaluateJavascript(script, null);
    }
}
