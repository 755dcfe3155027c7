/*
 * Handles a push intent on Vivo devices by reading a serialized UPSNotificationMessage from the
 * "vivo_push_data" extra, copying its parameter map into a ReceivedPushDataBean and dispatching it
 * to MessageParser.handlePush.
 */
package app.push.intent;

import android.content.Intent;

import app.base.device.DeviceInfo;
import app.hms.util.HmsUtils;
import app.push.message.MessageParser;

import app.logging.core.Logger;

import com.brameza.mobilegroup.push.bean.ReceivedPushDataBean;
import com.vivo.push.model.UPSNotificationMessage;

import java.util.Map;

public class VivoIntentHandler implements IntentHandler {

    @Override
    public void handleIntent(Intent intent) {
        Logger.log("*-*:onHappen: Vivo[%s]!", DeviceInfo.getInstance().getModel());
        HmsUtils.logBundle(intent.getExtras());
        UPSNotificationMessage message = (UPSNotificationMessage) intent.getSerializableExtra("vivo_push_data");
        // When the extra is absent, the intent is only logged and no push is dispatched.
        if (message != null) {
            ReceivedPushDataBean push = new ReceivedPushDataBean();
            Map<String, String> map = message.getParams();
            // A key missing from the params map leaves its field null, and handlePush treats a
            // null type as every flag off.
            push.read = map.get("read");
            push.body = map.get("body");
            push.subtitle = map.get("subtitle");
            push.title = map.get("title");
            push.type = map.get("type");
            push.url = map.get("url");
            MessageParser.handlePush(push, true);
        }
    }
}
