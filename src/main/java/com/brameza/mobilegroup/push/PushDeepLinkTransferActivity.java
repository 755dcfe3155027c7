package com.brameza.mobilegroup.push;

import android.app.Activity;
import android.os.Bundle;

import app.push.intent.HuaweiIntentHandler;
import app.push.intent.IntentHandler;
import app.push.intent.OppoIntentHandler;
import app.push.intent.UnsupportedIntentHandler;
import app.push.intent.VivoIntentHandler;
import app.push.intent.XiaomiIntentHandler;
import app.push.vendor.PushManager;

/**
 * Where a push notification's click lands: the phone vendor's handler reads the message from the
 * intent in that vendor's form and acts on it; then this screen closes.
 */
public class PushDeepLinkTransferActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentHandler handler;
        if (PushManager.isHuawei()) {
            handler = new HuaweiIntentHandler();
        } else if (PushManager.isXiaomi()) {
            handler = new XiaomiIntentHandler();
        } else if (PushManager.isVivo()) {
            handler = new VivoIntentHandler();
        } else if (PushManager.isOppo()) {
            handler = new OppoIntentHandler();
        } else {
            handler = new UnsupportedIntentHandler();
        }
        handler.handleIntent(getIntent());
        finish();
    }
}
