package app.campus.core.service.bind;

import app.common.api.ApiServiceFactory;
import app.network.RequestManager;

import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import app.base.device.DeviceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Binds the signed-in user on this device with the push token; uuid and code answer a verification
 * code request ("" when none was asked). The answer comes on the main thread.
 */
public class UserInfoRequest {
    public interface BindCallback {
        void bindSuccess(UserInfoBean bean);

        void bindFailed(String errorMsg);
    }

    public void bindDevice(String uuid, String code, String pushToken, BindCallback callback) {
        RequestManager.create(ApiServiceFactory.class)
                .bindUser(uuid, code, pushToken, DeviceInfo.getInstance().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::bindSuccess, e -> callback.bindFailed(String.valueOf(e.getMessage())));
    }
}
