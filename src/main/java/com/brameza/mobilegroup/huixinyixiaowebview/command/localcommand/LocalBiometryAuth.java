/*
 * Runs a biometric prompt for a web page and reports the outcome to the page's named JavaScript
 * callback as a JSON result. execute records the callback name and the page. It then either
 * answers at once when biometrics are unavailable, or starts the prompt with a callback object
 * whose five result methods each send one JSON answer. The instance also listens on EventBus: a
 * lifecycle event that arrives while a prompt is pending sends a cancelled-by-background answer
 * and clears pendingWebView, after which the prompt's own result is dropped. isCurrentLocalCommand
 * and pendingWebView are the state these two paths share.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.core.Logger;
import app.mobile.base.biometric.BiometricManager;
import app.mobile.base.biometric.callback.BiometricCallback;
import app.mobile.base.core.web.proxy.BaseWebView;
import app.base.util.JsonUtil;

import com.brameza.mobilegroup.huixinyixiaowebview.bean.BiometryAuthResult;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.BiometryAuthResultCode;
import com.brameza.mobilegroup.huixinyixiaowebview.eventbus.WebViewLifecycleEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalBiometryAuth implements LocalCommand {

    /**
     * Callback name of the pending prompt, kept so onEvent can answer it; a missing "callback" key
     * is stored as the text "null".
     */
    public String callBackName = "";

    /**
     * True only while a prompt started by execute is waiting for a result. Every result path in
     * execute and onEvent set it back to false.
     */
    public boolean isCurrentLocalCommand = false;

    /**
     * The page a pending prompt answers; onEvent lets go of it once it has answered, and a prompt
     * result after that answers nothing.
     */
    public BaseWebView pendingWebView;

    /**
     * Registering here is what lets onEvent receive WebViewLifecycleEvent posts for as long as the
     * instance stays registered.
     */
    public LocalBiometryAuth() {
        EventBus.getDefault().register(this);
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.biometryAuth";
    }

    @Override
    public void execute(final Map map, final BaseWebView webView) {
        // The flag and page are set before any check so that onEvent can answer this request even
        // while the prompt is showing.
        isCurrentLocalCommand=true;
        this.pendingWebView=webView;
        callBackName = String.valueOf(map.get("callback"));

        // The page's activity must be an AppCompatActivity; the cast throws otherwise and execute
        // does not catch it.
        BiometricManager manager = new BiometricManager((AppCompatActivity)webView.getActivity());

        // With no biometrics available, the page gets the no-password result at once and no prompt
        // starts.
        if (!manager.isAvailable()) {

             Logger.log(" manager.authenticate: "+BiometryAuthResultCode.CODE_CANNOT_START_NO_PASSWORD.msg);
             webView.sendCallback(
                         String.valueOf(map.get("callback")),
                         JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultNoPassword())
                 );
             isCurrentLocalCommand=false;
             return;
        }

        // Each method sends through the webView passed to execute, but gates on pendingWebView,
        // which onEvent sets to null once it has answered; that gate keeps a page from getting two
        // answers.
        BiometricCallback callback = new BiometricCallback() {
            @Override
            public void onSucceeded() {
                Logger.log(" manager.authenticate: onSucceeded");
                if (pendingWebView == null) {
                    return;
                }
                webView.sendCallback(
                        String.valueOf(map.get("callback")),
                        JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultSuccessBean())
                );
                isCurrentLocalCommand=false;
            }

            @Override
            public void onFailed() {

                Logger.log(" manager.authenticate: onFailed");
                if (pendingWebView == null) {
                    return;
                }
                webView.sendCallback(
                        String.valueOf(map.get("callback")),
                        JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultFailedBean("验证失败"))
                );
                isCurrentLocalCommand=false;
            }

            @Override
            public void onError(int error, String reason) {
                Logger.log(" manager.authenticate: onError：%d, %s", error, reason);
                if (pendingWebView == null) {
                    return;
                }
                webView.sendCallback(
                        String.valueOf(map.get("callback")),
                        JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultFailedBean(reason))
                );
                isCurrentLocalCommand=false;
            }

            @Override
            public void onCancel() {
                Logger.log(" manager.authenticate: onCancel");
                if (pendingWebView == null) {
                    return;
                }
                webView.sendCallback(
                        String.valueOf(map.get("callback")),
                        JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultCancelBean())
                );
                isCurrentLocalCommand=false;
            }

            // Choosing a password is reported to the page as a cancel, with the same result bean
            // as onCancel.
            @Override
            public void onUsePassword() {
                Logger.log(" manager.authenticate: onUsePassword");
                if (pendingWebView == null) {
                    return;
                }
                webView.sendCallback(
                        String.valueOf(map.get("callback")),
                        JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultCancelBean())
                );
                isCurrentLocalCommand=false;
            }
        };

        // The signal is not kept, so nothing here cancels the prompt; onEvent only stops its
        // result from reaching the page.
        manager.impl.authenticate(new CancellationSignal(), callback);

    }

    /**
     * app进入后台监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( WebViewLifecycleEvent event) {
        // Any WebViewLifecycleEvent, whatever it carries, ends a pending prompt; with nothing
        // pending it is ignored.
        if (!isCurrentLocalCommand){
            return;
        }
        Logger.log("app进入后台，取消授权");
        // pendingWebView is only set by execute, so it is null until the first call.
        if (pendingWebView!=null){
            pendingWebView.sendCallback(
                    callBackName,
                    JsonUtil.toJson(BiometryAuthResult.createBiometryAuthResultErrorAboutLifecycleBean(BiometryAuthResultCode.CODE_CANCEL_BY_APP_BACKGROUND))
            );
        }
        isCurrentLocalCommand = false;
        pendingWebView = null;
    }

}
