package com.brameza.mobilegroup.huixinyixiaowebview.command;

import app.campus.core.base.json.JsonUtil;
import app.campus.core.service.shortcut.ShortcutService;
import app.campus.core.webview.WebViewCallback;
import app.hms.util.a;
import b.p.a.e_2;

import com.google.gson.reflect.TypeToken;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.busevent.ShortcutsBeanEvent;

import java.util.List;
import java.util.Map;

/**
 * Handles the setShortcut command. It parses the "param" entry as a JSON list of ParamBean and
 * posts the list to the shortcut service wrapped in a ShortcutsBeanEvent.
 */
public class CommandSetShortcut implements Command {

    public ShortcutService iDefaultLifecycleObserverGetter;

    private void showToast(String msg) {
        if (Utils.isDebugMode()) a.h("setShortcut:" + msg);
    }

    public CommandSetShortcut() {
        iDefaultLifecycleObserverGetter = a.a(ShortcutService.class);
    }

    @Override
    public String name() {
        return "brameza.ecampus.application.setShortcut";
    }

    @Override
    public void execute(Map map, WebViewCallback callBack) {

        showToast(map == null ? "map==null" : map.toString());

        // Nothing happens unless the map, the service and the service's get() result are all
        // non-null.
        if (map != null && iDefaultLifecycleObserverGetter != null && iDefaultLifecycleObserverGetter.get() != null) {
            // String.valueOf turns a missing entry into the text "null" instead of a null
            // reference.
            String params = String.valueOf(map.get("param"));
            ShortcutsBeanEvent json = new ShortcutsBeanEvent();
            List<ShortcutsBeanEvent.ParamBean> param = (List<ShortcutsBeanEvent.ParamBean>) JsonUtil.fromJson(params, new TypeToken<List<ShortcutsBeanEvent.ParamBean>>() {
            }.getType());
            // The event is posted only when parsing yields a list. The log line below runs either
            // way.
            if (param != null) {
                json.param = param;
                iDefaultLifecycleObserverGetter.get().post(json);
            }
            e_2.a("CommandSetShortCut:json=" + json);
        }
    }
}
