/*
 * Fallback for device brands without push support: logs the model and posts a message naming it
 * through HmsUtils.postOnMainThread, without reading the intent.
 */
package app.push.intent;

import android.content.Intent;

import app.base.device.DeviceInfo;
import app.hms.util.HmsUtils;

import app.logging.core.Logger;

public class UnsupportedIntentHandler implements IntentHandler {
    @Override
    public void handleIntent(Intent intent) {
        Logger.log("Tips：暂不支持的手机品牌[ %s ]", DeviceInfo.getInstance().getModel());
        HmsUtils.postOnMainThread(String.format("此机型[ %s ]未适配，请联系开发人员！", DeviceInfo.getInstance().getModel()));
    }

}
