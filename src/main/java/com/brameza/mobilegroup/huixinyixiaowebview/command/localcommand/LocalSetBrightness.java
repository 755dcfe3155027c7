package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.hms.util.HmsUtils;

import java.util.Map;

/**
 * 设置屏幕亮度
 */
public class LocalSetBrightness implements LocalCommand {
    @Override
    public String name() {
        return "brameza.ecampus.tool.brightness";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map || null == webView) {
            return;
        }
        webView.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String params = String.valueOf(map.get("param"));
                int target;
                // Only two levels are used: a param of 0.9 or more gives 255, and lower values
                // pass -1. A missing or non-numeric param leaves the brightness as it is.
                float param;
                try {
                    param = Float.parseFloat(params);
                } catch (NumberFormatException e) {
                    return;
                }
                if (param >= 0.9f) {
                    target = 255;
                } else {
                    target = -1;
                }
                HmsUtils.setScreenBrightness(webView.getActivity(), target);
            }
        });

    }
}
