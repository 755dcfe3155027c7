package app.base.device;

import android.os.Build;

import com.app.mobile.base.util.DeviceInfoUtil;

/**
 * This phone as DeviceInfoUtil knows it, with its brand and model, which pick the vendor's push.
 */
public class DeviceInfo extends DeviceInfoUtil {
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
}
