/*
 * Closes the app's windows by finishing every activity the ActivityTracker lists that is not
 * already finishing; a null map does nothing and the page gets no reply.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.app.Activity;

import ui.chooser.ActivityTracker;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public class LocalExitCommand implements LocalCommand {

    @Override
    public String name() {
        return "brameza.ecampus.window.exit";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map) {
            return;
        }
        // 结束所有尚未结束的Activity
        for (Activity activity : ActivityTracker.getInstance().activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
