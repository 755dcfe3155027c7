/*
 * Vibrates the device for a length chosen by the page's "param" value, fetching the vibrator
 * service from the application context.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.content.Context;
import android.os.Vibrator;

import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

/**
 * 冲击模式
 */
public class LocalImpactFeedbackCommand implements LocalCommand {

    public Vibrator vibrator;

    public LocalImpactFeedbackCommand() {
        vibrator = (Vibrator) BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public String name() {
        return "brameza.ecampus.system.impactFeedback";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (map == null) {
            return;
        }
        // The param is compared as text: "-1" gives 500 ms, "0" 100 ms, "1" 150 ms and "2" 200 ms.
        // Anything else does nothing, including "1.0", which is what a Double 1 turns into.
        switch (String.valueOf(map.get("param"))) {
            case "-1":
                vibrate(500);
                break;
            case "0":
                vibrate(100);
                break;
            case "1":
                vibrate(150);
                break;
            case "2":
                vibrate(200);
                break;
        }
    }

    private void vibrate(long milliseconds) {
        // Fetches the service again if the constructor got null.
        if (vibrator == null) {
            vibrator = (Vibrator) BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
        }

        vibrator.vibrate(milliseconds);
    }
}
