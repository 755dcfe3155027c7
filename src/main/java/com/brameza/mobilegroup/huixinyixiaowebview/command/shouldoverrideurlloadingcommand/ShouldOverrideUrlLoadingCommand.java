package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import app.web.request.WebResourceRequestWrapper;
import b.core.base.web.bridge.callback.WebViewCallback;

import java.util.Map;

public interface ShouldOverrideUrlLoadingCommand {
    boolean executeLoading(WebViewCallback webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers);
    boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap);
}
