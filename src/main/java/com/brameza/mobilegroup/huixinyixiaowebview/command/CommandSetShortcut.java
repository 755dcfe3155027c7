/*
 * Handles a web page command that hands a JSON list of shortcut entries to the shortcut provider.
 * The constructor loads the provider through HmsUtils. execute reads the "param" entry, parses it
 * into a list of ShortcutsBeanEvent.ParamBean, and posts it as a ShortcutsBeanEvent. Debug builds
 * also toast the incoming map.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.base.util.JsonUtil;
import app.common.shortcut.ShortcutProvider;
import app.webview.WebViewCallback;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import com.google.gson.reflect.TypeToken;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.busevent.ShortcutsBeanEvent;

import java.util.List;
import java.util.Map;

public class CommandSetShortcut implements Command {

    public ShortcutProvider shortcutProvider;

    private void showToast(String msg) {
        if (Utils.isDebugBuild()) HmsUtils.showToast("setShortcut:" + msg);
    }

    public CommandSetShortcut() {
        shortcutProvider = HmsUtils.loadService(ShortcutProvider.class);
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.setShortcut";
    }

    @Override
    public void execute(Map map, WebViewCallback callBack) {

        showToast(map == null ? "map==null" : map.toString());

        // All three must be non-null, or the command does nothing and the callback is never
        // called.
        if (map != null && shortcutProvider != null && shortcutProvider.get() != null) {
            String params = String.valueOf(map.get("param"));
            ShortcutsBeanEvent event = new ShortcutsBeanEvent();
            List<ShortcutsBeanEvent.ParamBean> param = JsonUtil.fromJson(params, new TypeToken<List<ShortcutsBeanEvent.ParamBean>>() {
            }.getType());
            // When parsing yields null, no event is posted, but the empty event is still logged.
            if (param != null) {
                event.param = param;
                shortcutProvider.get().post(event);
            }
            Logger.log("CommandSetShortCut:json=" + event);
        }
    }
}
