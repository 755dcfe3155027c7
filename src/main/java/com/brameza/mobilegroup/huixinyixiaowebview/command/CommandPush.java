/*
 * Opens the "url" value in a new web view through a LoginService, loaded once in the constructor,
 * using the application context. A toast reports a service that could not be loaded. Without a
 * "url" key the command does nothing.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.main.modules.base.service.LoginService;
import app.webview.WebViewCallback;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

/**
 * WEB页面跳转
 */
public class CommandPush implements Command {
    public LoginService iWebViewService;

    public CommandPush() {
        iWebViewService = HmsUtils.loadService(LoginService.class);
    }

    @Override
    public String name() {
        return "brameza.ecampus.window.push";
    }

    @Override
    public void execute(Map parameter, WebViewCallback callback) {
        if (parameter.containsKey("url")) {
            // String.valueOf turns a null value under "url" into the text "null", which is still
            // passed on.
            String url = String.valueOf(parameter.get("url"));
            if (iWebViewService != null) {
                iWebViewService.openWebView(
                        BaseApplication.instance,
                        url,
                        "",
                        true);
            } else {
                HmsUtils.showToast("未找到IWebViewService");
            }
        }
    }
}
