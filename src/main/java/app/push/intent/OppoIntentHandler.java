/*
 * Handles a push intent on Oppo devices: logs the model, logs the extras through
 * HmsUtils.logBundle, then hands the same Bundle to MessageParser.parseBundle.
 */
package app.push.intent;

import android.content.Intent;
import android.os.Bundle;

import app.base.device.DeviceInfo;
import app.hms.util.HmsUtils;
import app.push.message.MessageParser;

import app.logging.core.Logger;

public class OppoIntentHandler implements IntentHandler {
    @Override
    public void handleIntent(Intent intent) {
        Logger.log("*-*:onHappen: Oppo[%s]!", DeviceInfo.getInstance().getModel());
        Bundle bundle = intent.getExtras();
        HmsUtils.logBundle(bundle);
        MessageParser.parseBundle(bundle);
    }
}
