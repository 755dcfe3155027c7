/*
 * Receives MiPush SDK callbacks. Notification arrival, notification click and pass-through
 * messages are each converted with BindingAdapters.toReceivedPushData and passed to
 * MessageParser.handlePush, with true only for a click. Command results are only logged. A
 * successful register result stores the returned id in mRegId and in PushConfig.
 */
package com.brameza.mobilegroup.push.mi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.notice2.BindingAdapters;
import app.base.config.PushConfig;
import app.base.device.DeviceInfo;
import app.push.message.MessageParser;
import app.logging.core.Logger;

import com.brameza.mobilegroup.push.bean.ReceivedPushDataBean;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description: 小米推送回调
 */
public class CustomMiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Starts null and is set only in onReceiveRegisterResult.
     */
    public String mRegId;
    public String mTopic;
    public String mAlias;
    public String mAccount;
    public String mStartTime;
    public String mEndTime;

    @SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
        // Month-day plus a 12-hour clock with no AM/PM marker, so a time of 14:05:09 prints as
        // 02:05:09; a new formatter per call means none is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * 消息到达处理
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v("@@@ MI @@@", "onNotificationMessageArrived is called. " + message.toString());

        // Arrival passes false, as the pass-through path does; only the click path below passes
        // true.
        ReceivedPushDataBean pushDataBean = BindingAdapters.toReceivedPushData(message);

        MessageParser.handlePush(pushDataBean,false);

    }


    /**
     * 消息点击响应
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v("@@@ MI @@@", "onNotificationMessageClicked is called. " + message.toString());

        // The message is passed through an Intent extra and read back. Handling runs only if the
        // extra is still a MiPushMessage.
        Intent intent = new Intent();
        intent.putExtra("key_message", message);
        // This device's id from DeviceInfo is logged before the message is handled.
        Logger.log("*-*:onHappen: XiaoMi[%s]!", DeviceInfo.getInstance().getDeviceId());

        if (intent.getSerializableExtra("key_message") instanceof MiPushMessage) {
            MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
            Logger.log("小米推送数据来了：" + miPushMessage.toString());
            /**
             * 处理推送数据
             */
            ReceivedPushDataBean pushDataBean = BindingAdapters.toReceivedPushData(miPushMessage);
            // The true flag is the only difference from the arrival and pass-through handling.
            MessageParser.handlePush(pushDataBean,true);

        }
    }

    /**
     * 透传消息处理
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v("@@@ MI @@@", "onReceivePassThroughMessage is called. " + message.toString());

        ReceivedPushDataBean pushDataBean = BindingAdapters.toReceivedPushData(message);

        MessageParser.handlePush(pushDataBean,false);
    }

    /**
     * 命令回调处理
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Command results are logged and not acted on here; registration alone is handled, in
        // onReceiveRegisterResult.
        Log.v("@@@ MI @@@", "onCommandResult is called. " + message.toString());
    }

    /**
     * 注册回调处理
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v("@@@ MI @@@", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();

        List<String> arguments = message.getCommandArguments();
        // cmdArg1 is the first command argument, or null when the list is null or empty; for a
        // register command it is the id stored below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only a register command whose result code is 0 saves the id; other commands or values leave
        // mRegId unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Logger.log("mRegId= " + mRegId);

                // The id is also persisted through PushConfig; mRegId holds it only on this
                // receiver object.
                PushConfig.getInstance().saveRegId(mRegId);

            }
        }

    }
}
