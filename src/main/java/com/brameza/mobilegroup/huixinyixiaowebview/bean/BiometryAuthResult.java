/*
 * Builds the payload for a biometric authentication outcome through static factories, one per
 * case. Each failure factory sets isSuccess to the string "false" and takes code and message from
 * a BiometryAuthResultCode constant; the failed case uses the caller's message instead. Failure
 * factories leave equipmentId empty. Only the success factory fills it, with an encrypted query
 * string built from device and signed-in user data.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.bean;

import app.logging.core.Logger;

import app.base.device.DeviceInfo;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

public class BiometryAuthResult {
    public int code;
    public String equipmentId;
    /**
     * Holds a string from Boolean.toString, "true" or "false", rather than a boolean.
     */
    public String isSuccess;
    public String msg;

    public static BiometryAuthResult createBiometryAuthResultCancelBean() {
        BiometryAuthResult biometryAuthResult = new BiometryAuthResult();
        biometryAuthResult.isSuccess = Boolean.toString(false);
        biometryAuthResult.code = BiometryAuthResultCode.CODE_CANCEL.code;
        biometryAuthResult.msg = BiometryAuthResultCode.CODE_CANCEL.msg;
        biometryAuthResult.equipmentId = "";
        return biometryAuthResult;
    }

    /**
     * Copies code and message from whatever constant the caller passes, so one factory covers
     * every lifecycle-related error.
     */
    public static BiometryAuthResult createBiometryAuthResultErrorAboutLifecycleBean(BiometryAuthResultCode biometryAuthResultCode) {
        BiometryAuthResult biometryAuthResult = new BiometryAuthResult();
        biometryAuthResult.isSuccess = Boolean.toString(false);
        biometryAuthResult.code = biometryAuthResultCode.code;
        biometryAuthResult.msg = biometryAuthResultCode.msg;
        biometryAuthResult.equipmentId = "";
        return biometryAuthResult;
    }

    public static BiometryAuthResult createBiometryAuthResultFailedBean(String str) {
        BiometryAuthResult biometryAuthResult = new BiometryAuthResult();
        biometryAuthResult.isSuccess = Boolean.toString(false);
        biometryAuthResult.code = BiometryAuthResultCode.CODE_Failed.code;
        biometryAuthResult.msg = str;
        biometryAuthResult.equipmentId = "";
        return biometryAuthResult;
    }

    public static BiometryAuthResult createBiometryAuthResultNoPassword() {
        BiometryAuthResult biometryAuthResult = new BiometryAuthResult();
        biometryAuthResult.isSuccess = Boolean.toString(false);
        biometryAuthResult.code = BiometryAuthResultCode.CODE_CANNOT_START_NO_PASSWORD.code;
        biometryAuthResult.msg = BiometryAuthResultCode.CODE_CANNOT_START_NO_PASSWORD.msg;
        biometryAuthResult.equipmentId = "";
        return biometryAuthResult;
    }

    public static BiometryAuthResult createBiometryAuthResultSuccessBean() {
        String account;
        BiometryAuthResult biometryAuthResult = new BiometryAuthResult();
        biometryAuthResult.isSuccess = Boolean.toString(true);
        biometryAuthResult.code = BiometryAuthResultCode.CODE_SUCCESS.code;
        biometryAuthResult.msg = BiometryAuthResultCode.CODE_SUCCESS.msg;
        // For example, a device id of "ab12" gives the token "AAB12". A null device id would make
        // toUpperCase throw.
        String token = "A" + DeviceInfo.getInstance().getDeviceId().toUpperCase();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        CommonBaseResponse<UserInfoBean.DataBean> response = AppSession.getInstance().getUserInfo();
        String accountId = "";
        // If any link in the user chain is null, account and accountId both stay empty strings
        // rather than becoming "null".
        if (response == null || response.data == null || response.data.user == null) {
            account = "";
        } else {
            account = response.data.user.account;
        }
        if (!(response == null || response.data == null || response.data.user == null)) {
            StringBuilder sb = new StringBuilder();
            // Appending userId to a builder turns it into text; for example, 42 becomes "42".
            sb.append(response.data.user.userId);
            sb.append("");
            accountId = sb.toString();
        }
        // With no signed-in user this gives "token=AAB12&timeStamp=123&account=&accountId=". The
        // current-millis timestamp makes the value differ on each call before it is encrypted.
        String oriData = String.format("token=%s&timeStamp=%s&account=%s&accountId=%s", token, timeStamp, account, accountId);
        String encryptUserInfoParam = HmsUtils.encryptUserInfoParam(oriData);
        Logger.error("calculate params:timeStamp=%s, account=%s, accountId=%s ", timeStamp, account, accountId);
        biometryAuthResult.equipmentId = encryptUserInfoParam;
        return biometryAuthResult;
    }
}
