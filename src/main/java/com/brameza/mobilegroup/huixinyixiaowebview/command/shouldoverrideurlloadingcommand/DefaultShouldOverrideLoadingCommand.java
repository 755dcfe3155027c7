package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import app.web.request.WebResourceRequestWrapper;
import b.core.base.web.bridge.callback.WebViewCallback;
import b.p.a.e_2;

import java.util.Map;

public class DefaultShouldOverrideLoadingCommand implements ShouldOverrideUrlLoadingCommand {
    @Override
    public boolean executeLoading(WebViewCallback webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers) {
        e_2.a("default override url!");
        webView.loadUrl(webResourceRequestWrap.getUrlString());
        return true;
    }

    @Override
    public boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap) {
        return true;//默认命令
    }
}
