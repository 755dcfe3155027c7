/*
 * Maps the page's "param" string onto a RefreshType by its key and adds that type to the shared
 * RefreshPartManager's pending types. It then asks the manager to refresh its owner. A refresh is
 * requested even when no key matches, using NOT_FUND_REFRESH_TYPE.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.shared.core.common.refresh.RefreshType;
import app.webview.WebViewCallback;
import app.logging.core.Logger;

import com.brameza.mobilegroup.common.refresh.RefreshPartManager;

import java.util.Map;

/**
 * 刷新指令
 */
public class CommandRefresh implements Command {

    public CommandRefresh() {
    }

    @Override
    public String name() {
        return "brameza.ecampus.window.refresh";
    }

    @Override
    public void execute(Map parameter, WebViewCallback callback) {
        if (parameter != null) {
            // A missing "param" becomes the text "null", which only matches a type whose key is
            // "null".
            String param = String.valueOf(parameter.get("param"));
            RefreshPartManager manager = RefreshPartManager.Holder.INSTANCE;

            // 按key查找刷新类型，找不到时使用NOT_FUND_REFRESH_TYPE
            RefreshType refreshType = RefreshType.NOT_FUND_REFRESH_TYPE;
            for (RefreshType rt : RefreshType.values()) {
                if (rt.key.equals(param)) {
                    refreshType = rt;
                    break;
                }
            }
            Logger.info("RefreshPartManager:收到刷新指令：" + refreshType.toString());
            // The contains check keeps duplicates out, so repeated commands for the same type add
            // it once.
            if (!manager.refreshTypes.contains(refreshType)) {
                manager.refreshTypes.add(refreshType);
            }
            // Called even when the type was already pending.
            manager.notifyRefresh(manager.owner);
        }
    }
}
