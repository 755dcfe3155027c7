/*
 * Reads the window's brightness override and sends it to the page's callback, scaled to 0–255, as
 * a string.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.view.WindowManager;

import app.logging.core.Logger;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

/**
 * 获取当前屏幕亮度
 */
public class LocalCurrentBrightness implements LocalCommand {
    @Override
    public String name() {
        return "brameza.ecampus.tool.currentBrightness";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map || null == webView) {
            return;
        }
        String callbackID = String.valueOf(map.get("callback"));

        int currentBrightness = 0;
        WindowManager.LayoutParams lp = webView.getActivity().getWindow().getAttributes();

        // A negative screenBrightness means the window follows the system setting, which is
        // reported as 0; otherwise the 0–1 value is scaled and truncated, so 0.5 becomes 127.
        if (lp != null && lp.screenBrightness >= 0) {
            currentBrightness = (int) (lp.screenBrightness * 255);
        }
        Logger.log("current brightness is: " + currentBrightness);
        String result = String.valueOf(currentBrightness);
        webView.sendCallback(callbackID, result);
    }
}
