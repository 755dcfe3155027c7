/*
 * Answers a web page's request for the app version: the version name is fetched, wrapped in double
 * quotes so it arrives as a JSON string literal, and delivered to the callback named in the
 * request map.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.RemoteException;

import app.webview.WebViewCallback;

import com.brameza.mobilegroup.base.utils.Utils;

import java.util.Map;

public class CommandApplicationVersion implements Command {
    @Override
    public void execute(Map param, WebViewCallback callback) {
        // A null map is ignored and nothing is delivered, so the page's callback never fires.
        if (param != null) {
            try {
                String versionName = Utils.getVersionName();
                String callBackName = String.valueOf(param.get("callback"));
                callback.deliver(callBackName, "\"" + versionName + "\"");
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.version";
    }
}
