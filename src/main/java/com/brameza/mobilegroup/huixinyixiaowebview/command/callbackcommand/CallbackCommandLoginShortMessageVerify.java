/*
 * Handles the result of a login that needs device binding. The JSON is parsed into a UserInfoBean,
 * and its bindStatus picks the next step. Status 0 shows a failure dialog and status 4 a
 * phone-not-bound dialog; confirming either one removes the saved token. Status 1 marks the
 * session logged in and opens the main activity, and status 3 only toasts. Status 2 opens the code
 * dialog, and the entered code is sent to bindDevice, whose success result goes back through the
 * same branching. mContextActivity and bindRetries are shared across these asynchronous steps.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.base.util.JsonUtil;
import app.base.config.PushConfig;
import app.campus.core.service.bind.UserInfoRequest;
import app.common.service.NavigationService;
import app.common.session.AppSession;
import app.campus.core.webview.dispatch.callback.ActivityCallback;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import com.lxj.xpopup.XPopup;

import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;

public class CallbackCommandLoginShortMessageVerify implements CallbackCommand {

    /**
     * Set on each execute and read later by the dialogs, the bind callbacks and navigation, so it
     * must be set before handleLoginBindResult runs.
     */
    public AppCompatActivity mContextActivity;
    public NavigationService navigationService;
    /**
     * Failed bindings retried since the code was last entered.
     */
    public int bindRetries;

    /**
     * navigationService can come back null; onCheckAllSuccess then toasts instead of navigating.
     */
    public CallbackCommandLoginShortMessageVerify() {
        this.navigationService = HmsUtils.loadService(NavigationService.class);
    }

    public static String name() {
        return "login_short_message_verify";
    }

    @Override
    public void execute(String name, String json, ActivityCallback callBack) {
        UserInfoBean userInfo = JsonUtil.fromJson(json, UserInfoBean.class);
        // The cast assumes the callback's activity is an AppCompatActivity, which the dialogs and
        // the fragment manager need.
        mContextActivity = (AppCompatActivity) callBack.getActivity();
        if (userInfo != null) {
            handleLoginBindResult(userInfo);
        } else {
            HmsUtils.showToast("Error: 没有返回的用户信息");
        }
    }

    private void handleLoginBindResult(UserInfoBean userInfo) {
        // userInfo.data is read without a check, and a bindStatus outside 0 to 4 does nothing.
        if (userInfo.data.bindStatus == 0) {
            new XPopup.Builder(mContextActivity).hasShadowBg(true).asConfirm("绑定设备失败", "请重新绑定", () -> {
                AppSession.getInstance().preferences.edit().remove("saved_token").apply();
            }).show();
        } else if (userInfo.data.bindStatus == 1) {
            //绑定成功，直接进入主页
            onCheckAllSuccess();
        } else if (userInfo.data.bindStatus == 2) {
            new MyDialogFragment().show(userInfo.data.title, userInfo.data.info, mContextActivity.getSupportFragmentManager(), (uuid, messageCode) -> {
                // Each new code entry resets the counter, so it gets its own full set of retries.
                bindRetries = 0;
                retryBindAndGetUserInfo(uuid, messageCode);
            });
        } else if (userInfo.data.bindStatus == 3) {
            HmsUtils.showToast("验证失败，请重新验证！");
        } else if (userInfo.data.bindStatus == 4) {
            new XPopup.Builder(mContextActivity).hasShadowBg(true).asConfirm("提示:未绑定手机号", "", () -> {
                AppSession.getInstance().preferences.edit().remove("saved_token").apply();
            }).show();
        }
    }

    private void onCheckAllSuccess() {
        // The logged-in flag and the cleared invalidation flag are written before the main
        // activity starts, so that screen sees a valid session.
        AppSession.getInstance().setLoggedIn(true);
        AppSession.getInstance().preferences.edit().putBoolean("TOKEN_HAS_INVALIDATED", false).apply();

        if (navigationService != null) {
            navigationService.startMainActivity(mContextActivity);
        } else {
            HmsUtils.showToast("未找到MainActivity组件");
        }
    }

    /**
     * 重新绑定
     *
     * @param uuid        uuid
     * @param messageCode messageCode
     */
    private void retryBindAndGetUserInfo(String uuid, String messageCode) {
        // On success the returned user info is saved and passed to handleLoginBindResult again, so
        // a bindStatus of 2 reopens the code dialog. On failure the same uuid and code are retried
        // 500 ms later, without holding the thread, at most 3 times; then the failure is shown.
        new UserInfoRequest().bindDevice(uuid, messageCode, PushConfig.getInstance().getToken(), new UserInfoRequest.BindCallback() {
            @Override
            public void bindSuccess(UserInfoBean bean) {
                Logger.log("CommandSet:获取用户信息并绑定设备和推送成功：userInfo【%s】\n pushToken[%s]", bean, PushConfig.getInstance().getToken());
                AppSession.getInstance().setUserInfo(bean);
                handleLoginBindResult(bean);
            }

            @Override
            public void bindFailed(String errorMsg) {
                // The compare happens before the increment: values 0, 1 and 2 schedule a retry,
                // and at value 3 the toast is shown, leaving the counter at 4.
                if (bindRetries++ < 3) {
                    // Posting through the main looper runs the retry on the UI thread after the
                    // delay.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> retryBindAndGetUserInfo(uuid, messageCode), 500);
                } else {
                    HmsUtils.showToast("绑定设备失败: " + errorMsg);
                }
            }
        });
    }
}
