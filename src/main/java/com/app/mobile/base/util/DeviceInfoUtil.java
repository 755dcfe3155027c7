package com.app.mobile.base.util;

import android.os.Build;
import android.provider.Settings;

import com.brameza.mobilegroup.base.base.BaseApplication;

/**
 * This device as the backend knows it: its id, platform and system version.
 */
public class DeviceInfoUtil {
    public static final DeviceInfoUtil instance = new DeviceInfoUtil();

    public static DeviceInfoUtil getInstance() {
        return instance;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeviceType() {
        return "android";
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }
}
