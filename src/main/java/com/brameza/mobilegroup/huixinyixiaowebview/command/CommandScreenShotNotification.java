/*
 * A web-view command identified by the string that name() returns. execute receives the call's
 * parameter map and the web view callback.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.webview.WebViewCallback;

import java.util.Map;

/**
 * 截屏
 */
public class CommandScreenShotNotification implements Command {
    @Override
    public String name() {
        // This is the command's identifier, and any caller that matches commands by name needs
        // this exact string.
        return "brameza.ecampus.system.screenShotNotifaction";
    }

    @Override
    public void execute(Map parameter, WebViewCallback webView) {
        if (parameter != null && parameter.containsKey("callback")) {
            String callback = String.valueOf(parameter.get("callback"));
        }
    }

}
