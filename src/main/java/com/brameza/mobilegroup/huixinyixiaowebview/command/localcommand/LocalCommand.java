/*
 * Contract for page commands: a name string, and execute taking the request map and the web view.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public interface LocalCommand {
    String name();
    void execute(Map map, BaseWebView webView);
}
