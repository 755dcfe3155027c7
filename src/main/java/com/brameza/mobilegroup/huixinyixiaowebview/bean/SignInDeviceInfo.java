/*
 * Turns the device's push token, device type and device version into a JSON string for sign-in.
 * createSignInDeviceInfoJson reads these from the PushConfig and DeviceInfo singletons at call
 * time and passes a new SignInDeviceInfo to JsonUtil.toJson.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.bean;

import app.base.config.PushConfig;
import app.base.device.DeviceInfo;
import app.base.util.JsonUtil;

public class SignInDeviceInfo {
    public String deviceToken;
    public String deviceType;
    public String deviceVersion;

    public SignInDeviceInfo(String deviceToken, String deviceType, String deviceVersion) {
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
    }

    /**
     * Reads the values fresh on each call, so a token set after an earlier call appears in the
     * next result.
     */
    public static String createSignInDeviceInfoJson() {
        String deviceToken = PushConfig.getInstance().getToken();
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        return JsonUtil.toJson(new SignInDeviceInfo(deviceToken, deviceInfo.getDeviceType(), DeviceInfo.getInstance().getDeviceVersion()));
    }
}
