/*
 * Inserts or updates a system calendar event built from the page's "info" object, after checking
 * calendar read and write permissions. The info map goes through Gson into a SaveEventInfo and
 * then into a CalendarEvent. If EventIdStore holds an id under the event's identifier, that event
 * is updated; otherwise a new one is inserted. The outcome is shown as a message and sent to the
 * page's callback as JSON with msg and success.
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
import calendar.reminder.CalendarEvent;
import calendar.reminder.CalendarEventWriter;
import calendar.reminder.CalendarException;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import com.google.gson.Gson;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.busevent.SaveEventInfo;

import java.text.ParseException;
import java.util.Map;

public class CommandSaveEvent implements Command {

    @RequiresApi(api = VERSION_CODES.N)
    @Override
    public void execute(Map parameter, WebViewCallback callback) {
        Logger.debug("CommandSaveEvent:execute:" + parameter);

        try {
            //检查系统日历权限
            boolean isGranted = TaskRunner.hasPermissions(
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            if (!isGranted) {//权限被拒绝
                SaveEventResult result = new SaveEventResult();
                result.success = false;
                result.msg = "没有系统日历日程的操作权限";
                HmsUtils.postOnMainThread("此次日程改动未影响系统日历中的日程，因为" + result.msg);
                // Delivered even without a "callback" key, in which case the name is the text
                // "null".
                callback.deliver
                        (String.valueOf(parameter.get("callback")), JsonUtil.toJson(result));
                return;
            }

            Gson gson = new Gson();
            // "info" arrives as an untyped map. Writing it back to JSON and reading it again turns
            // it into a typed SaveEventInfo.
            String json = new Gson().toJson(parameter.get("info"));
            SaveEventInfo info = gson.fromJson(json, SaveEventInfo.class);
            CalendarEvent event = new CalendarEvent(info);

            SaveEventResult result = new SaveEventResult();
            // -1L means no id is stored for this identifier, so the event is inserted instead of
            // updated.
            if (EventIdStore.getInstance().getLong(event.identifier) != -1L) {
                int status = CalendarEventWriter.updateEvent(
                        BaseApplication.instance,
                        EventIdStore.getInstance().getLong(event.identifier),
                        event);
                // As in the update path, only status -2 counts as failure. Any other status is
                // reported as "修改成功".
                result.success = status != -2;
                result.msg = status == -2 ? "没有系统日历日程的操作权限" : "修改成功";
            } else {
                String operateResult;
                int status = CalendarEventWriter.insertEvent(BaseApplication.instance, event);
                // From insertEvent, 0 is success and -1 is failure. Any other value, such as -2,
                // is reported as missing permission, and success is true only for 0.
                if (status == 0) {
                    operateResult = "插入系统日历日程成功:" + event.title;
                } else if (status == -1) {
                    operateResult = "插入系统日历日程失败";
                } else {
                    operateResult = "没有系统日历日程的操作权限";
                }
                result.success = status == 0;
                result.msg = operateResult;
            }
            HmsUtils.postOnMainThread(result.msg);
            Logger.debug(result.msg);
            if (parameter.containsKey("callback")) {
                callback.deliver
                        (String.valueOf(parameter.get("callback")), JsonUtil.toJson(result));
            }
        } catch (ParseException | CalendarException | RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.media.saveEvent";
    }

    public static class SaveEventResult {
        public String msg;
        public boolean success;

        private SaveEventResult() {}
    }
}
