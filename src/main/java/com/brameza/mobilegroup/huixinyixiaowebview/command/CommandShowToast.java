/*
 * Shows the page's "message" value as a toast on the main thread.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.Handler;
import android.os.Looper;

import app.webview.WebViewCallback;
import app.hms.util.HmsUtils;

import java.util.Map;

public class CommandShowToast implements Command{
    @Override
    public String name() {
        return "brameza.ecampus.tool.toast";
    }

    @Override
    public void execute(Map map, WebViewCallback callback) {

        System.out.println("Command--" + this.name());

        // Posting to the main looper lets execute run on any thread while the toast is shown on
        // the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A missing "message" key shows the text "null", because String.valueOf turns a
                // null object into that string.
                HmsUtils.showToast(String.valueOf(map.get("message")));
            }
        });
    }
}
