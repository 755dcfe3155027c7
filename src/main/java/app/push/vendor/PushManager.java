package app.push.vendor;

import app.base.device.DeviceInfo;
import app.notice2.BindingAdapters;

import app.logging.core.Logger;

public class PushManager {
    public static PushManager instance;
    public VendorPush vendor;

    /**
     * Models are checked in order: Huawei, Xiaomi, Vivo, Oppo, and the first match wins. If none
     * matches, vendor stays null, so callers must check it before calling initialize.
     */
    public PushManager() {
        Logger.log("***Phone Model: " + DeviceInfo.getInstance().getModel());
        if (isHuawei()) {
            vendor = new HuaweiPush();   // 分别对应各自厂商进行推送
        } else if (isXiaomi()) {
            vendor = new XiaomiPush();
        } else if (isVivo()) {
            vendor = new VivoPush();
        } else if (isOppo()) {
            vendor = new OppoPush();
        }

        Logger.log("嘟嘟嘟嘟嘟: mi:%s, oppo:%s", BindingAdapters.getMiPushInitData(), BindingAdapters.getOppoPushInitData());
    }

    public static boolean isHuawei() {
        // Case-insensitive substring match on the model string, so "HUAWEI P30" and "huawei" both
        // match.
        return (DeviceInfo.getInstance().getModel().toLowerCase()
                .contains("HUAWEI".toLowerCase()));
    }

    public static boolean isXiaomi() {     // 获取类型 与 厂商名 匹配
        return (DeviceInfo.getInstance().getModel().toLowerCase()
                .contains("Xiaomi".toLowerCase()));
    }

    public static boolean isVivo() {
        return (DeviceInfo.getInstance().getModel().toLowerCase()
                .contains("vivo".toLowerCase()));
    }

    public static boolean isOppo() {
        return (DeviceInfo.getInstance().getModel().toLowerCase()
                .contains("oppo".toLowerCase()));
    }
}
