/*
 * Initializes Huawei HMS push by logging the model with the current auto-init setting, then
 * enabling auto-init on the context's HmsMessaging instance.
 */
package app.push.vendor;

import android.content.Context;

import app.base.device.DeviceInfo;

import app.logging.core.Logger;

import com.huawei.hms.push.HmsMessaging;

public class HuaweiPush extends VendorPush {

    @Override
    public void initialize(Context context) {
        Logger.log("HuaWei推送被初始化！phonemodel=%s, HW IsAutoInitEnabled:%s", DeviceInfo.getInstance().getModel(),
                HmsMessaging.getInstance(context).isAutoInitEnabled());
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }
}
