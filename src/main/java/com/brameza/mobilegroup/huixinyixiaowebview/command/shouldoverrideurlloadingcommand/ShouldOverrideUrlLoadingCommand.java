/*
 * Contract for commands that handle a web view navigation. isThisCommand tests whether a request
 * belongs to the command, and executeLoading handles the request and returns true to intercept the
 * URL.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.shouldoverrideurlloadingcommand;

import app.web.request.WebResourceRequestWrapper;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public interface ShouldOverrideUrlLoadingCommand {
    boolean executeLoading(BaseWebView webView, WebResourceRequestWrapper webResourceRequestWrap, Map<String, String> headers);
    boolean isThisCommand(WebResourceRequestWrapper webResourceRequestWrap);
}
