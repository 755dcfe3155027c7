package com.app.mobile.base.manager;

import app.common.session.AppSession;

/**
 * This device's push token, as the push service gave it ("" before it did).
 */
public class DeviceTokenManager {
    public static final DeviceTokenManager instance = new DeviceTokenManager();

    public static DeviceTokenManager getInstance() {
        return instance;
    }

    public String getDeviceToken() {
        return AppSession.getInstance().preferences.getString("push_token", "");
    }
}
