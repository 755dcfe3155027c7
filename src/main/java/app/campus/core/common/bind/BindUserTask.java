package app.campus.core.common.bind;

import app.campus.core.service.bind.UserInfoRequest;

import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;

/**
 * The first binding after a sign-in: the user's information and its bind status on this device.
 */
public class BindUserTask {
    public interface BindCallback {
        void bindSuccess(UserInfoBean userInfo);

        void bindFailed(String msg);
    }

    public void bindUser(String uuid, String code, String pushToken, BindCallback callback) {
        new UserInfoRequest().bindDevice(uuid, code, pushToken, new UserInfoRequest.BindCallback() {
            @Override
            public void bindSuccess(UserInfoBean bean) {
                callback.bindSuccess(bean);
            }

            @Override
            public void bindFailed(String errorMsg) {
                callback.bindFailed(errorMsg);
            }
        });
    }
}
