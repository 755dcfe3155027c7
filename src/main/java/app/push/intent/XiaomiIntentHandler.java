package app.push.intent;

import android.content.Intent;

import app.base.device.DeviceInfo;
import app.notice2.BindingAdapters;
import app.push.message.MessageParser;

import b.p.a.e_2;
import b.t.c.a.k_2;

public class XiaomiIntentHandler implements IntentHandler {
    @Override
    public void handleIntent(Intent intent) {
        e_2.a("*-*:onHappen: XiaoMi[%s]!", DeviceInfo.getInstance().getModel());
        // Intents whose "key_message" is absent or of another type are ignored without any log.
        if (intent.getSerializableExtra("key_message") instanceof k_2) {
            k_2 message = (k_2)intent.getSerializableExtra("key_message");
            e_2.a("小米推送数据来了：" + message.toString(), new Object[0]);
            MessageParser.handlePush(BindingAdapters.toReceivedPushData(message), true);
        }
    }
}
