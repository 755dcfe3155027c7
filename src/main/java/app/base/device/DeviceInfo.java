package app.base.device;

import android.os.Build;
import android.provider.Settings;

import com.brameza.mobilegroup.base.utils.Utils;

/**
 * This phone: its brand and model, which pick the vendor's push, and its id.
 */
public class DeviceInfo {
    public static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The brand, then the model ("Xiaomi MI 9"): the model alone need not name the brand.
     */
    public String getModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
