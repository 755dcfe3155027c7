/*
 * Receives messages and tokens from the HMS push service. Each message is logged field by field.
 * When it carries a non-empty data string, that string is turned into a ReceivedPushDataBean and
 * handed to MessageParser.handlePush, and messages without data are only logged. A new token is
 * logged and saved in PushConfig's shared preferences.
 */
package com.brameza.mobilegroup.push.hw;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.base.config.PushConfig;
import app.base.util.JsonUtil;
import app.push.message.MessageParser;
import app.logging.core.Logger;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.brameza.mobilegroup.push.bean.ReceivedPushDataBean;

import java.util.Arrays;

public class Self_HuaWeiPushService extends HmsMessageService {

    /**
     * 收到透传消息
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // The super call comes before the null check, so it runs even for a null message.
        super.onMessageReceived(message);
        Logger.error("onMessageReceived is called");

        // A null message is logged and dropped before any getter is called on it.
        if (message == null) {
            Logger.log("Received message entity is null!");
            return;
        }
        // 打印
        Logger.error("getCollapseKey: " + message.getCollapseKey()
                + "\n getData: " + message.getData()
                + "\n getFrom: " + message.getFrom()
                + "\n getTo: " + message.getTo()
                + "\n getMessageId: " + message.getMessageId()
                + "\n getSendTime: " + message.getSentTime()
                + "\n getDataMap: " + message.getDataOfMap()
                + "\n getMessageType: " + message.getMessageType()
                + "\n getTtl: " + message.getTtl()
                + "\n getToken: " + message.getToken());

        // Notification fields are logged only when the message carries a notification; the array
        // arguments go through Arrays.toString so their elements print.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            Logger.error("\n getImageUrl: " + notification.getImageUrl()
                    + "\n getTitle: " + notification.getTitle()
                    + "\n getTitleLocalizationKey: " + notification.getTitleLocalizationKey()
                    + "\n getTitleLocalizationArgs: " + Arrays.toString(notification.getTitleLocalizationArgs())
                    + "\n getBody: " + notification.getBody()
                    + "\n getBodyLocalizationKey: " + notification.getBodyLocalizationKey()
                    + "\n getBodyLocalizationArgs: " + Arrays.toString(notification.getBodyLocalizationArgs())
                    + "\n getIcon: " + notification.getIcon()
                    + "\n getSound: " + notification.getSound()
                    + "\n getTag: " + notification.getTag()
                    + "\n getColor: " + notification.getColor()
                    + "\n getClickAction: " + notification.getClickAction()
                    + "\n getChannelId: " + notification.getChannelId()
                    + "\n getLink: " + notification.getLink()
                    + "\n getNotifyId: " + notification.getNotifyId());
        }

        // TextUtils.isEmpty is true for both null and "", so either case skips parsing and
        // hand-off.
        if (!TextUtils.isEmpty(message.getData())) {
            ReceivedPushDataBean receivedPushDataBean = JsonUtil.fromJson(message.getData(), ReceivedPushDataBean.class);

            /**
             * 处理推送数据
             */
            MessageParser.handlePush(receivedPushDataBean,false);

        }

    }

    @Override
    public void onNewToken(String token) {
        // 获取token
        super.onNewToken(token);
        // The full token is written to the log before it is saved.
        Logger.error("receive token:" + token);
        // The token is stored under the key "token" in PushConfig's preferences. apply writes to
        // disk asynchronously, but a read right after sees the new value.
        SharedPreferences preferences = PushConfig.getInstance().preferences;
        preferences.edit().putString("token", token).apply();

    }


}
