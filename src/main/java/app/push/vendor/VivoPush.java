/*
 * Initializes Vivo push through PushClient and turns push on. The state callback saves any
 * non-empty registration id in PushConfig, then logs the outcome and, in debug builds, also shows
 * it as a toast.
 */
package app.push.vendor;

import android.content.Context;
import android.text.TextUtils;

import app.base.config.PushConfig;

import app.logging.core.Logger;

import com.brameza.mobilegroup.base.utils.Utils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import app.hms.util.HmsUtils;

public class VivoPush extends VendorPush {
    @Override
    public void initialize(Context context) {

        PushClient.getInstance(context).initialize();
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {

            @Override
            public void onStateChanged(int state) {
                // The id is saved whenever one is present, whatever the state value, so it can be
                // stored even when the state is not 0.
                if (!TextUtils.isEmpty(PushClient.getInstance(context).getRegId())) {
                    PushConfig.getInstance().saveRegId(PushClient.getInstance(context).getRegId());
                }
                String msg;
                // State 0 is reported as success with the id appended; any other value is reported
                // with the state number.
                if (state == 0) {
                    msg = "vivo推送初始化成功" + PushClient.getInstance(context).getRegId();

                } else {
                    msg = "vivo推送初始化失败" + state;
                }
                if (Utils.isDebugBuild()) {
                    HmsUtils.showToast(msg);
                }
                Logger.log(msg);
            }
        });
    }
}
