/*
 * Handles the navigation-bar back-item command from a web page by only logging the received
 * parameter map; nothing is delivered back to the page.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.logging.core.Logger;
import app.webview.WebViewCallback;

import java.util.Map;

public class CommandBackItem implements Command {

    @Override
    public void execute(Map param, WebViewCallback callback) {
        // 返回键的回调，目前只记录日志
        Logger.debug("CommandBackItem:execute:" + param.toString());
    }

    @Override
    public String name() {
        return "brameza.ecampus.navigationBar.backItem";
    }
}
