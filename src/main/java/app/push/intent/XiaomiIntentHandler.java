/*
 * Handles a push intent on Xiaomi devices: a MiPushMessage in the "key_message" extra is converted
 * by BindingAdapters.toReceivedPushData and dispatched to MessageParser.handlePush.
 */
package app.push.intent;

import android.content.Intent;

import app.base.device.DeviceInfo;
import app.notice2.BindingAdapters;
import app.push.message.MessageParser;

import app.logging.core.Logger;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class XiaomiIntentHandler implements IntentHandler {
    @Override
    public void handleIntent(Intent intent) {
        Logger.log("*-*:onHappen: XiaoMi[%s]!", DeviceInfo.getInstance().getModel());
        // The instanceof test also rejects a missing extra, because null is never an instance, so
        // such intents are only logged.
        if (intent.getSerializableExtra("key_message") instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage)intent.getSerializableExtra("key_message");
            Logger.log("小米推送数据来了：" + message.toString());
            MessageParser.handlePush(BindingAdapters.toReceivedPushData(message), true);
        }
    }
}
