/*
 * Answers a web page's force-touch capability query purely from the platform API level, delivering
 * a one-character code to the callback named in the request; both the map and the callback must be
 * non-null or nothing happens.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.Build;
import android.os.RemoteException;

import app.webview.WebViewCallback;

import java.util.Map;

public class CommandForceTouchCapability implements Command {
    /**
     * The codes are delivered unquoted, so the page receives a JSON number; execute only ever
     * produces NOT_SUPPORT or SUPPORT.
     */
    public static final String UNKNOWN = "0";//未知
    public static final String NOT_SUPPORT = "1";//不支持
    public static final String SUPPORT = "2";//支持
    @Override
    public void execute(Map param, WebViewCallback callback) {
        if (param != null&&callback!=null) {
            try {
                String value = NOT_SUPPORT;
                // Android 7.1 (API 25) and later report SUPPORT; for example API 24 yields 1 and
                // API 26 yields 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    value = SUPPORT;
                }

                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, value);
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.forceTouchCapability";
    }
}
