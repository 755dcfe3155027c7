package app.mobile.base.core.web.proxy;

/**
 * The web view a command works on, whichever engine shows the page.
 */
public class BaseWebView {
    public com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.BaseWebView systemWebView;

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }
}
