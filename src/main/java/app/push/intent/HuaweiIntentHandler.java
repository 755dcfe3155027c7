/*
 * Handles a push intent on Huawei devices by logging the device model and the intent's extras,
 * then passing those extras to MessageParser.parseBundle.
 */
package app.push.intent;

import android.content.Intent;
import android.os.Bundle;

import app.base.device.DeviceInfo;
import app.push.message.MessageParser;

import app.logging.core.Logger;

public class HuaweiIntentHandler implements IntentHandler {

    @Override
    public void handleIntent(Intent intent) {
        Logger.log("*-*:onHappen: HuaWei[%s]!", DeviceInfo.getInstance().getModel());
        Bundle bundle = intent.getExtras();
        Logger.error("intent is：" + bundle);
        MessageParser.parseBundle(bundle);
    }
}
