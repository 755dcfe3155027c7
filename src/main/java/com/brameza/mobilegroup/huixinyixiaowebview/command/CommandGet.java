/*
 * Serves a generic get-object request from web pages: the objKey entry of the request map selects
 * which native value to return, and the result is delivered to the callback named by the map's
 * callback entry. Each branch builds its payload differently, a JSON object for the city, quoted
 * strings for the token and package name, and stored strings passed as they are for the rest.
 * Unrecognized keys fall through silently, so the page's callback is not invoked.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.RemoteException;

import app.common.session.AppSession;
import app.base.util.JsonUtil;
import app.common.constant.DynamicConstants;
import common.session.PreferenceHolder;
import app.logging.core.Logger;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.SignInDeviceInfo;

import java.util.Map;

import storage.KeyValueStore;
import storage.MissingKeyException;

public class CommandGet implements Command {
    @Override
    public void execute(Map param, WebViewCallback callback) {
        try {
            // String.valueOf turns a missing objKey into the text null, which matches no branch
            // instead of throwing here.
            String objKey = String.valueOf(param.get("objKey"));
            System.out.println("Command--" + name());
            // Only this comparison ignores case; the other keys must match exactly, so CITYNAME
            // works but SIGNINTOKEN does not.
            if ("cityName".equalsIgnoreCase(objKey)) {//获取所选城市
                Logger.info("获取城市");
                String cityName = DynamicConstants.cityName;
                String cityCode = DynamicConstants.cityCode;
                CityNameInfoEvent infoEvent = new CityNameInfoEvent(cityCode, cityName);
                // City code and name are serialized together through the event bean, so the page
                // receives a JSON object rather than a bare string.
                String allData = JsonUtil.toJson(infoEvent);
                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, allData);
            } else if ("signInToken".equals(objKey)) { //获取Token
                String token = AppSession.getInstance().getToken();
                Logger.info("获取Token");
                String callbackName = String.valueOf(param.get("callback"));
                // Wrapped in quotes to form a JSON string literal; a null token becomes the quoted
                // text null.
                callback.deliver(callbackName, "\"" + token + "\"");
            } else if ("signInDeviceInfo".equals(objKey)) {//获取手机设备信息
                String signInDeviceInfo = SignInDeviceInfo.createSignInDeviceInfoJson();
                Logger.info("退出登录: " + signInDeviceInfo);
                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, signInDeviceInfo);
            } else if ("consumeData".equals(objKey)) {
                Logger.info("consume data=" + CommandSet.CONSUME_DATA);
                Logger.info("ConstantDynamic.PAYMENT_SOCKET_DATA data="+ DynamicConstants.paymentSocketData);
                String callbackName = String.valueOf(param.get("callback"));
                // The payment socket payload is delivered exactly as stored, without quoting;
                // CONSUME_DATA is only logged.
                callback.deliver(callbackName, DynamicConstants.paymentSocketData);
            } else if ("offlinePackage".equals(objKey)) {//获取包名
                Logger.info("获取包名");
                String packageName = Utils.getAppPackageName();
                Logger.info("获取包名= " + packageName);
                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, "\"" + packageName + "\"");
            } else if ("autoSignIn".equals(objKey)) { //自动登录
                Logger.info("AutoSignIn");
                KeyValueStore store = PreferenceHolder.getInstance().preferences;
                String value = null;
                try {
                    // A missing key leaves value null, and that null is delivered as is.
                    value = store.getString("auto_sign_in");
                } catch (MissingKeyException keyNotFoundException) {
                    // 未保存时返回null
                }
                Logger.info("AutoSignIn= " + value);
                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, value);
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.getObject";//web获取原生信息公用命令
    }
}
