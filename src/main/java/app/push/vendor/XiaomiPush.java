/*
 * Registers Xiaomi push through MiPushClient with the app id and key from BindingAdapters, but
 * only in the app's main process, and routes the SDK's log output into the app Logger. It also
 * creates one shared XiaomiHandler, whose messages are logged and refresh the static
 * PushDemoActivity when one is set.
 */
package app.push.vendor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.notice2.BindingAdapters;

import app.logging.core.Logger;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.brameza.mobilegroup.push.PushDemoActivity;
import com.brameza.mobilegroup.push.bean.PushInitData;

import java.util.List;

public class XiaomiPush extends VendorPush {
    public static XiaomiHandler handler;
    public static PushDemoActivity activity;


    /**
     * The context argument is not stored; the handler binds to the looper of the thread that
     * constructs it.
     */
    public static class XiaomiHandler extends Handler {

        public XiaomiHandler(Context context) {
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be non-null, because toString is called on it.
            Log.i("@@@ MI @@@", msg.obj.toString());
            if (activity != null) {
                activity.refresh();
            }
        }
    }

    @Override
    public void initialize(Context context) {
        PushInitData.MiInitData miPushInitData = BindingAdapters.getMiPushInitData();
        if (miPushInitData == null) {
            Logger.log("未注册小米推送，请检查\"APP_ID\"和\"APP_KEY\"");
            return;
        }

        boolean isInitMiPush = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        // The main process is found by matching this pid together with the application's process
        // name; if no entry matches, isInitMiPush stays false and registration is skipped.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                isInitMiPush = true;
                break;
            }
        }
        // 只在主进程中注册push服务
        if (isInitMiPush) {
            MiPushClient.registerPush(context, miPushInitData.app_id_mi, miPushInitData.app_key_mi);
        }

        //打开Log
        com.xiaomi.mipush.sdk.Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String text) {
                Logger.log(text);
            }

            @Override
            public void log(String text, Throwable throwable) {
                Logger.log("content=%s, t=%s", text, throwable);
            }
        });
        // The static handler is created once, and later initialize calls reuse the first instance.
        if (handler == null) {
            handler = new XiaomiHandler(context);
        }
    }
}
