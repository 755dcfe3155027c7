/*
 * Answers a frame request for the tab bar with a fixed frame as JSON; requests with any other
 * "param" get no callback.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.base.util.JsonUtil;

import java.util.Map;

public class LocalCommandNavigationBarFrame implements LocalCommand {

    public static final String StatusBar = "statusBar";
    public static final String NavigationBar = "navigationBar";
    public static final String TabBar = "tabBar";

    @Override
    public String name() {
        return "brameza.ecampus.navigationBar.frame";
    }

    /**
     * Fixed frame sent for "tabBar": x 0, y 0, width 10000 and height 54, the same on every call.
     */
    public static class FrameModel {
        public int x = 0;
        public int y = 0;
        public int width = 10000;
        public int height = 54;
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map) {
            return;
        }
        final String callbackID = String.valueOf(map.get("callback"));

        if (TabBar.equals(map.get("param"))) {
            //获取放有底导航栏的帧
            webView.sendCallback(callbackID, JsonUtil.toJson(new FrameModel()));
        }
    }
}
