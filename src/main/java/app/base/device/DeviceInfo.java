package app.base.device;

import android.os.Build;
import android.provider.Settings;

import com.brameza.mobilegroup.base.base.BaseApplication;

/**
 * This phone as the backend knows it (its id, platform and system version), with its brand and
 * model, which pick the vendor's push.
 */
public class DeviceInfo {
    public static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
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

    /**
     * The brand, then the model ("Xiaomi MI 9"): the model alone need not name the brand.
     */
    public String getModel() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
