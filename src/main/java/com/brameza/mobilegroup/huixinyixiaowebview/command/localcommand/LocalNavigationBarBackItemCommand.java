/*
 * Decides what the title bar's back button does for a page: it calls the page's JavaScript
 * callback with an empty string, or finishes the activity when no callback was given.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.text.TextUtils;

import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public class LocalNavigationBarBackItemCommand {

    public static String commandName () {
        return "brameza.ecampus.navigationBar.backItem";
    }

    /**
     * 标题栏返回按钮点击的callback
     */
    public boolean isCallbackNull;
    public Map map;
    public BaseWebView baseWebView;

    public LocalNavigationBarBackItemCommand(Map map, BaseWebView baseWebView) {
        this.map = map;
        this.baseWebView = baseWebView;
        // String.valueOf turns a missing callback into the text "null", so that text counts as no
        // callback, just as an empty one does.
        isCallbackNull = TextUtils.isEmpty(String.valueOf(map.get("callback"))) || "null".equals(String.valueOf(map.get("callback")));
    }

    public void execute() {
        if (map==null || baseWebView == null){
            return;
        }

        String backCallback = String.valueOf(map.get("callback"));
        if (TextUtils.isEmpty(backCallback) || "null".equals(backCallback)) {
            baseWebView.getActivity().finish();
        } else {
            baseWebView.sendCallback(backCallback, "");
        }
    }

    public boolean getIsCallbackNull() {
        return isCallbackNull;
    }


}
