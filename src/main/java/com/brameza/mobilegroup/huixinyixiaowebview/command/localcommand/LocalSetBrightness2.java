/*
 * Reads a numeric "param" from the command map and, on the activity's UI thread, sets the screen
 * brightness through HmsUtils: full brightness for high values, system-controlled brightness
 * otherwise.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.app.Activity;

import app.hms.util.HmsUtils;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public class LocalSetBrightness2 implements LocalCommand{
    @Override
    public void execute(Map map, BaseWebView webView) {
        if (map != null && webView != null) {
            ((Activity) webView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    int brightness = -1;
                    float param;
                    try {
                        param = Float.parseFloat(String.valueOf(map.get("param")));
                    } catch (NumberFormatException e) {
                        // 没有或不是数字的param：不改亮度
                        return;
                    }
                    // Threshold example: "0.95" gives 255 and "0.5" gives -1. "NaN" parses without
                    // error but fails the comparison, so it also gives -1.
                    if (param >= 0.9f) {
                        // 保持屏幕亮度最大
                        brightness = 255;
                    } else {
                        // 设置由系统自动调节屏幕亮度
                        brightness = -1;
                    }
                    HmsUtils.setScreenBrightness((Activity) webView.getContext(), brightness);
                }
            });
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.brightness2";
    }
}
