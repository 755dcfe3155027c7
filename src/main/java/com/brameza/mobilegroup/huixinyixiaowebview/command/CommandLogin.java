/*
 * Saves the sign-in token a web page reports after successful authentication, then opens the main
 * screen. The work is posted to the main looper, so execute returns at once and the token check,
 * preference write and navigation all run later on the UI thread.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.session.AppSession;
import app.base.util.PrefsUtil;
import app.common.service.NavigationService;
import app.hms.util.HmsUtils;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

/**
 * 认证后台登录成功后保存Token，并调用client登录逻辑
 */
public class CommandLogin implements Command {
    @Override
    public void execute(Map param, WebViewCallback callback) {
        System.out.println("Command--" + name());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The token arrives under the message key; a missing entry becomes the text null
                // through String.valueOf, which the check below rejects the same as an empty
                // string.
                Object objToken = param.get("message");
                String strToken = String.valueOf(objToken);
                if (TextUtils.isEmpty(strToken) || "null".equals(strToken)) {
                    HmsUtils.showToast("error: token is empty!");
                    return;
                }
                SharedPreferences.Editor editor = AppSession.getInstance().preferences.edit();
                // Written before navigation is attempted, so the token stays saved even when the
                // navigation service cannot be loaded.
                editor.putString("saved_token", strToken);
                PrefsUtil.apply(editor);
                NavigationService navigationService = HmsUtils.loadService(NavigationService.class);
                if (navigationService != null) {
                    navigationService.navigateToMain(BaseApplication.instance);
                } else {
                    HmsUtils.showToast("SplashContainerActivity!!Error：IMainActivityService is null!");
                }
            }
        });
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.signInSuccess";
    }
}
