/*
 * Initializes Oppo push through HeytapPushManager using the key and secret supplied by
 * BindingAdapters, and reports every SDK callback through showResult. A successful registration
 * stores the register id as "token" in the PushConfig preferences. showResult always logs, and in
 * debug builds it also posts the message through HmsUtils.postOnMainThread.
 */
package app.push.vendor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.config.PushConfig;
import app.notice2.BindingAdapters;

import app.logging.core.Logger;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.push.bean.PushInitData;

import app.hms.util.HmsUtils;

/*
 * Oppo推送相关类
 */
public class OppoPush extends VendorPush {

    @Override
    public void initialize(Context context) {
        // An exception thrown during init, registration or the permission request is caught and
        // reported through showResult, so it does not reach the caller.
        try {
            PushInitData.OppoInitData oppoPushInitData = BindingAdapters.getOppoPushInitData();
            // Without init data, nothing is registered and only a log line is written.
            if (oppoPushInitData != null) {
                Logger.log("init oppo推送:%s", oppoPushInitData);
                HeytapPushManager.init(context, true);
                //具体管理平台设置的APPSECRET和APPKEY
                HeytapPushManager.register(context, oppoPushInitData.app_key_oppo,
                        oppoPushInitData.app_secret_oppo, callback);
                HeytapPushManager.requestNotificationPermission();
            } else {
                Logger.log("未注册oppo推送，请检查\"appKey\"和\"appSecret\"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showResult("初始化失败", "oppo推送初始化失败，原因是：" + e.getMessage());
        }
    }

    /**
     * The field initializer runs during construction, before initialize can be called, so register
     * receives a non-null listener.
     */
    public ICallBackResultService callback = new ICallBackResultService() {
        @Override
        public void onRegister(int code, String registerId) {
            // Only code 0 stores the id; for any other code, registerId is reported as the failure
            // message.
            if (code == 0) {
                showResult("注册成功", "registerId:" + registerId);
                PushConfig.getInstance().preferences.edit().putString("token", registerId).apply();
            } else {
                showResult("注册失败", "code=" + code + ",msg=" + registerId);
            }
        }

        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                showResult("注销成功", "code=" + code);
            } else {
                showResult("注销失败", "code=" + code);
            }
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            // Reported as normal only when both code and status are 0; any other pair is reported
            // as an error.
            if (code == 0 && status == 0) {
                showResult("Push状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0 && status == 0) {
                showResult("通知状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(int code, String result) {
            showResult("SetPushTime", "code=" + code + ",result:" + result);
        }
    };

    /**
     * tag may be null; the %s format prints it as text.
     */
    public final void showResult(@Nullable String tag, @NonNull String content) {
        Logger.log("showResult: tag=%s, msg=%s", tag, content);
        if (Utils.isDebugBuild()) {   // 调试模式下，弹出Toast
            HmsUtils.postOnMainThread(String.format("showResult: tag=%s, msg=%s", tag, content));
        }
    }
}
