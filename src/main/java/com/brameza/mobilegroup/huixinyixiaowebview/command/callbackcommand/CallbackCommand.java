package com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand;

import app.campus.core.webview.dispatch.callback.ActivityCallback;

/**
 * A result delivered back to an activity. The name identifies the command and json carries its
 * JSON payload.
 */
public interface CallbackCommand {
    void execute(String name, String json, ActivityCallback callback);
}
