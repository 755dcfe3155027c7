/*
 * Stores values that a page sends under objKey: a login token, the selected city, consumption
 * data, auto-sign-in data, and an offline token that is only checked. A saved token starts an
 * asynchronous device binding. On success that binding puts the user info into AppSession and
 * delivers it through the callback saved by the latest execute. Failed bindings are retried on the
 * main looper, counted by bindRetries, which each new token resets.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import app.common.session.AppSession;
import app.base.config.PushConfig;
import app.base.util.JsonUtil;
import app.campus.core.common.AppEvents;
import app.campus.core.service.bind.UserInfoRequest;
import app.common.service.NavigationService;
import app.webview.WebViewCallback;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.GetObjectAutoSignInBean;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.GetObjectConsumeDataBean;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.CallbackCommandLoginShortMessageVerify;

import java.util.Map;

import org.json.JSONObject;

/**
 * 设置数据
 */
public class CommandSet implements Command {
    public NavigationService navigationService;
    /**
     * Replaced on each execute and read later by the asynchronous bind result.
     */
    public WebViewCallback callback;
    /**
     * Static, so it is shared by all instances. It is "" until consumeData arrives and is set back
     * to "" when parsing gives null.
     */
    public static String CONSUME_DATA = "";
    /**
     * Failed bindings retried since the last token.
     */
    public int bindRetries;

    public CommandSet() {
        navigationService = HmsUtils.loadService(NavigationService.class);
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.setObject";
    }

    @Override
    public void execute(Map parameter, WebViewCallback callback) {
        System.out.println("Command--" + name());

        this.callback = callback;
        String objKey = String.valueOf(parameter.get("objKey"));
        // Matched without regard to case, so "SIGNINTOKEN" also works. The other keys below must
        // match exactly.
        if ("signInToken".equalsIgnoreCase(objKey)) {        //存token
            if ("signInToken".equalsIgnoreCase(String.valueOf(parameter.get("objKey")))) {
                String token = String.valueOf(parameter.get("objValue"));
                // String.valueOf turns a missing objValue into the text "null", so that text is
                // rejected along with "".
                if (TextUtils.isEmpty(token) || "null".equals(token)) {
                    HmsUtils.postOnMainThread("登录失败: token==null!");
                } else {
                    if (Utils.isDebugBuild()) {
                        HmsUtils.postOnMainThread("登录成功: token==" + token);
                    }
                    //保存token
                    AppSession.getInstance().preferences.edit().putString("saved_token", token).apply();
                    //绑定UID、PushToken(推送)
                    bindRetries = 0;
                    bindAndGetUserInfo();
                }
            }
        } else if ("cityName".equals(objKey)) { //存储城市
            if (navigationService != null) {
                // "info" is parsed from its string form. When parsing gives null, nothing is saved
                // or posted.
                CityNameInfoEvent event = JsonUtil.fromJson(String.valueOf(parameter.get("info")), CityNameInfoEvent.class);
                if (event != null) {
                    CityNameInfoEvent.saveSelectedCityInfo(event.code, event.name);
                    // The city is saved to storage before it is posted to observers.
                    AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.postValue(event);
                }
            } else {
                HmsUtils.postOnMainThread("SplashContainerActivity!!Error：IMainActivityService is null!");
            }
        } else if ("consumeData".equals(objKey)) {
            // The whole parameter map, not just "info", is converted to JSON and mapped onto the
            // bean. Only its info field is kept.
            GetObjectConsumeDataBean data = JsonUtil.fromJson(new JSONObject(parameter).toString(), GetObjectConsumeDataBean.class);
            CONSUME_DATA = data == null ? "" : JsonUtil.toJson(data.info);
            Logger.info("set-CONSUME_DATA: " + CONSUME_DATA);
        } else if ("offlineToken".equals(objKey)) {
            // The offline token is only checked and, in debug builds, shown; it is not stored.
            String offlineToken = String.valueOf(parameter.get("objValue"));
            if (TextUtils.isEmpty(offlineToken)) {
                HmsUtils.postOnMainThread("获取二维码token失败: offlineToken==null!");
            } else {
                if (Utils.isDebugBuild()) {
                    HmsUtils.postOnMainThread("offlineToken：" + offlineToken);
                }
            }
        } else if ("autoSignIn".equals(objKey)) {
            GetObjectAutoSignInBean data = JsonUtil.fromJson(new JSONObject(parameter).toString(), GetObjectAutoSignInBean.class);
            if (data != null) {
                // Stored as JSON under "auto_sign_in" in the session preferences.
                AppSession.getInstance().preferences.edit().putString("auto_sign_in", JsonUtil.toJson(data.info)).apply();
            }
        } else {
            Logger.info("Command Set Received One Not Handled Action!");
        }
    }

    /**
     * 绑定uid和push token到服务器 并 获取用户信息userinfo
     */
    private void bindAndGetUserInfo() {
        //设置为未绑定
        AppSession.getInstance().setBound(false);

        // The push token is read when each attempt starts, so a retry uses the current token.
        new UserInfoRequest().bindDevice("", "", PushConfig.getInstance().getToken(), new UserInfoRequest.BindCallback() {
            @Override
            public void bindSuccess(UserInfoBean userInfo) {
                Logger.info("CommandSet:获取用户信息并绑定设备和推送成功：userInfo【%s】\n pushToken[%s]", userInfo, PushConfig.getInstance().getToken());

                //将获取到的userinfo加到内存中
                AppSession.getInstance().setUserInfo(userInfo);
                try {
                    callback.deliver(CallbackCommandLoginShortMessageVerify.name(), JsonUtil.toJson(userInfo));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void bindFailed(String msg) {
                // Tried again 500 ms later, without holding the thread, at most 3 times; then the
                // failure is shown.
                if (bindRetries++ < 3) {
                    // Trace from a fresh token: failures with bindRetries at 0, 1 and 2 each
                    // schedule a retry. The fourth failure finds 3, which is not below 3, and
                    // shows the message. Each retry sets the bound flag to false again before it
                    // starts.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> bindAndGetUserInfo(), 500);
                } else {
                    HmsUtils.postOnMainThread("绑定设备失败: " + msg);
                }
            }
        });
    }
}
