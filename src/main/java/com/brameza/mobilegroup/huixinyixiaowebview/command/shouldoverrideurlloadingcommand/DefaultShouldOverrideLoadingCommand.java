/*
 * Fallback navigation command: it matches every request and handles it by loading the request's
 * URL in the same web view, reporting the URL as intercepted.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import app.web.request.WebResourceRequestWrapper;
import app.logging.core.Logger;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public class DefaultShouldOverrideLoadingCommand implements ShouldOverrideUrlLoadingCommand {
    @Override
    public boolean executeLoading(BaseWebView webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        Logger.log("default override url!");
        // Only the URL string is loaded; the passed headers are not added.
        webView.loadUrl(webResourceRequestWrap.getUrlString());
        return true;
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        return true;//默认命令
    }
}
