/*
 * Deletes a system calendar event whose id is kept in EventIdStore under "schedule_identify_" plus
 * the page's "param". Calendar read and write permissions are checked first, and without them a
 * failure result is sent back. Every outcome is shown as a message and sent to the page's callback
 * as JSON with msg and success.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.Manifest;
import android.os.Build.VERSION_CODES;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import app.campus.core.base.store.EventIdStore;
import app.base.util.JsonUtil;
import app.base.util.TaskRunner;
import app.webview.WebViewCallback;
import calendar.reminder.CalendarEventWriter;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

/**
 * <pre>
 *     @description:  日历删除日程命令
 * </pre>
 */
public class CommandRemoveEvent implements Command {

    @RequiresApi(api = VERSION_CODES.N)
    @Override
    public void execute(Map parameter, WebViewCallback callback) {

        Logger.debug("CommandRemoveEvent:map= " + parameter);

        try {
            //检查系统日历权限
            boolean isGranted = TaskRunner.hasPermissions(
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            if (!isGranted) {//权限被拒绝
                RemoveEventResult result = new RemoveEventResult();
                result.success = false;
                result.msg = "没有系统日历日程的操作权限";
                HmsUtils.postOnMainThread("此次日程改动未影响系统日历中的日程，因为" + result.msg);
                // This path delivers even without a "callback" key, in which case the name is the
                // text "null". The normal path below checks containsKey first.
                callback.deliver
                        (String.valueOf(parameter.get("callback")), JsonUtil.toJson(result));
                return;
            }

            // For example, param 42 gives "schedule_identify_42", and a missing param gives
            // "schedule_identify_null".
            String keyFromClient = "schedule_identify_" + parameter.get("param");
            RemoveEventResult result = new RemoveEventResult();

            // -1L means no event id is stored under this key.
            if (EventIdStore.getInstance().getLong(keyFromClient) != -1L) {
                int status = CalendarEventWriter.deleteEvent(BaseApplication.instance,
                        EventIdStore.getInstance().getLong(keyFromClient));
                // Only status -2 is treated as missing permission. Every other status counts as a
                // successful delete.
                result.success = status != -2;
                result.msg = status == -2 ? "没有系统日历日程的操作权限" : "删除成功";
                // The stored id is dropped after any delete attempt, including one that returned
                // -2.
                EventIdStore.getInstance().remove(keyFromClient);
            } else {
                // When there is nothing to delete, the result is still reported as success.
                result.success = true;
                result.msg = "未在系统中找到对应的日程";
            }
            HmsUtils.postOnMainThread(result.msg);
            Logger.debug(result.msg);
            if (parameter.containsKey("callback")) {
                callback.deliver
                        (String.valueOf(parameter.get("callback")), JsonUtil.toJson(result));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.media.removeEvent";
    }

    /**
     * Serialized by JsonUtil into the callback payload. The private constructor limits creation to
     * code inside this file.
     */
    public static class RemoveEventResult {
        public String msg;
        public boolean success;

        private RemoveEventResult() {}
    }
}
