/*
 * Answers the page's callback with a plain biometric type code: "1" when a BiometricManager built
 * on the page's activity reports biometrics available, otherwise "0". The face code "2" is never
 * sent by this code.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.core.Logger;
import app.mobile.base.biometric.BiometricManager;
import app.mobile.base.core.web.proxy.BaseWebView;

import java.util.Map;

public class LocalBiometryType implements LocalCommand {
    /**
     * 不支持生物识别
     */
    public static final String TYPE_BIOMETRY_NOT_SUPPORT = "0";
    /**
     * 支持指纹识别
     */
    public static final String TYPE_BIOMETRY_TOUCH_ID =  "1";
    /**
     * 支持面部识别
     */
    public static final String TYPE_BIOMETRY_FACE_ID =  "2";


    @Override
    public String name() {
        return "brameza.ecampus.tool.biometryType";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {

        String result;

        // Any exception, including a failed cast of the activity to AppCompatActivity, is logged
        // and answered with "0", so the page still gets a reply when the check fails.
        try {
            BiometricManager manager = new BiometricManager((AppCompatActivity) webView.getActivity());

            if (manager.isAvailable()) {
                result =  TYPE_BIOMETRY_TOUCH_ID;
            } else {
                result =  TYPE_BIOMETRY_NOT_SUPPORT;
            }
            Logger.log("BiometryType:" + result);
            webView.sendCallback(
                    String.valueOf(map.get("callback")), result
            );
        } catch (Exception e){
            Logger.log("是否支持生物识别？ " + e.getMessage());
            webView.sendCallback(
                    String.valueOf(map.get("callback")), TYPE_BIOMETRY_NOT_SUPPORT
            );
        }
    }

}
