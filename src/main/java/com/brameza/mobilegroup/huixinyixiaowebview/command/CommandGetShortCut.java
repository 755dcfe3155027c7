/*
 * Returns the dynamic shortcut data to a web page by serializing the shortcut parameters from a
 * provider and delivering the JSON to the callback named in the request.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.RemoteException;

import app.base.util.JsonUtil;
import app.common.shortcut.ShortcutProvider;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.webview.WebViewCallback;

import java.util.Map;

public class CommandGetShortCut implements Command {
    /**
     * Looked up once when the command object is created; if no provider is found it stays null and
     * every execute returns early.
     */
    public ShortcutProvider shortcutProvider = HmsUtils.loadService(ShortcutProvider.class);

    @Override
    public void execute(Map param, WebViewCallback callback) {
        // Any of these being null means the page receives no callback at all.
        if (param == null || shortcutProvider == null || shortcutProvider.getData() == null) {
            return;
        }
        try {
            // 获取动态快捷图标数据
            String json = JsonUtil.toJson(shortcutProvider.getData().getShortcut().param);
            Logger.info("CommandGetShortCut:json=" + json);
            String callbackName = String.valueOf(param.get("callback"));
            callback.deliver(callbackName, json);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.getShortcut";
    }
}
