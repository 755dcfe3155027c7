package com.app.mobile.base.manager;

import app.base.config.PushConfig;

/**
 * This device's push token, as the push service gave it ("" before it did).
 */
public class DeviceTokenManager {
    public static final DeviceTokenManager instance = new DeviceTokenManager();

    public static DeviceTokenManager getInstance() {
        return instance;
    }

    public String getDeviceToken() {
        return PushConfig.getInstance().getToken();
    }
}
