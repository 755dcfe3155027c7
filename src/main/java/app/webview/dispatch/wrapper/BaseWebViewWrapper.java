package app.webview.dispatch.wrapper;

import app.mobile.base.core.web.proxy.BaseWebView;

/**
 * The command-side view of a system web view.
 */
public class BaseWebViewWrapper extends BaseWebView {
    public BaseWebViewWrapper(com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.BaseWebView systemWebView) {
        this.systemWebView = systemWebView;
    }
}
