/*
 * Turns the window's keep-screen-on flag on or off on the activity's UI thread.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.view.WindowManager;

import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

/**
 * 是否保持屏幕常亮
 *
 */
public class LocalScreenAlwaysLightOrNot implements LocalCommand {
    @Override
    public String name() {
        return "brameza.ecampus.tool.idleTimerDisabled";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map || webView == null) {
            return;
        }
        // Window flags are changed on the UI thread, so the update is posted there rather than
        // made on the calling thread.
        webView.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Only a param of exactly "1" sets the flag; "0", a missing param (the text
                // "null") or any other value clears it.
                if ("1".equals(String.valueOf(map.get("param")))) {
                    webView.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    webView.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

    }
}
