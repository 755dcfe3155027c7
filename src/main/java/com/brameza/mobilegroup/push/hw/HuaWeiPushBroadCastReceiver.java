/*
 * Receives broadcasts and acts by action string: a new-token action reads the token extra, a
 * received-message action logs the RemoteMessage extra, and any other action does nothing.
 */
package com.brameza.mobilegroup.push.hw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.logging.core.Logger;

import com.huawei.hms.push.RemoteMessage;

public class HuaWeiPushBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.huawei.codelabpush.ON_NEW_TOKEN".equals(intent.getAction())) {// 获取Token
            String token = intent.getStringExtra("token");

        } else if ("com.huawei.codelabpush.ON_RECEIVED_MESSAGE".equals(intent.getAction())) { // 获取透传消息
            RemoteMessage message = intent.getParcelableExtra("message");
            Logger.log("收到消息：" + message);
        }
    }
}
