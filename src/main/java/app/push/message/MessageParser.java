/*
 * Turns push payloads into actions. parseBundle copies six string keys from a Bundle into a
 * ReceivedPushDataBean and calls handlePush. handlePush decodes the type string into flags, may
 * show a toast or speak text, and then opens the detail web view. When the app is in the
 * background, it starts the main activity first.
 */
package app.push.message;

import android.os.Bundle;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.notice2.BindingAdapters;
import app.common.service.NavigationService;
import app.tts.res.TtsSpeaker;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.push.bean.ReceivedPushDataBean;

public class MessageParser {
    /**
     * Missing keys default to empty strings, except type, whose all-zero default leaves every flag
     * in handlePush false.
     */
    public static void parseBundle(Bundle bundle) {
        ReceivedPushDataBean dataBean = new ReceivedPushDataBean();
        dataBean.read = bundle.getString("read", "");
        dataBean.title = bundle.getString("title", "");
        dataBean.type = bundle.getString("type", "0000000000");
        dataBean.body = bundle.getString("body", "");
        dataBean.url = bundle.getString("url", "");
        dataBean.subtitle = bundle.getString("subtitle", "");

        handlePush(dataBean, true);
    }

    /**
     * isActivityOpen controls only the background case: when false, the toast and speech steps
     * still run but no page is opened.
     */
    public static void handlePush(ReceivedPushDataBean push, boolean isActivityOpen) {
        if (push == null) {
            Logger.log("透传消息解析错误");
            return;
        }

        Logger.log("解析推送消息成功：" + push);

        String type = push.type;  // 用于控制播报及页面跳转的字段
        // Each flag reads one position of type, and a string too short for that position leaves it
        // false; for example "1101" turns on toast, page and force page, and turns speech off.
        final boolean openToast = (type != null && type.length() >= 1 && type.charAt(0) == '1');  // 是否开启toast弹窗，默认为否
        final boolean openPage = (type != null && type.length() >= 2 && type.charAt(1) == '1');  // 是否开启跳转详情页，默认为否
        final boolean speakFirst = (type != null && type.length() >= 3 && type.charAt(2) == '1');  // 是否播报语音，默认为否
        final boolean forcePage = (type != null && type.length() >= 4 && type.charAt(3) == '1');  // 是否强制跳转到详情页，默认为否

        if (openToast) {
            HmsUtils.showToast(push.title);   // 弹出toast显示标题
        }
        if (speakFirst) {   // 播报语音
            TtsSpeaker.Holder.sInstance.speak(push.read);
        }

        if (Utils.isAppForeground()) {
            // 前台跳转，无须开启 App
            if (openPage || forcePage) {
                BindingAdapters.openPushWebView(push);
            }
        } else  if (isActivityOpen) {
            // 后台时先开启主界面，再跳转
            NavigationService mainActivityService = HmsUtils.loadService(NavigationService.class);
            if (mainActivityService == null) {
                Logger.log("未找到IMainActivityService");
            } else if (!mainActivityService.isOpen()) {
                mainActivityService.open(BaseApplication.instance);
            }
            // openPage and forcePage act the same in both branches; either one opens the page.
            if (openPage || forcePage) {
                try {
                    // The page opens only after a fixed one-second sleep on the calling thread
                    // that follows the main activity launch.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                BindingAdapters.openPushWebView(push);  // 跳转到详情页
            }

        } else {
            // 后台且不开启主界面时，不跳转
            Logger.log("收到透传的/只播报语音的推送消息：但是app处于后台，不跳转到详情页");
        }
    }
}
