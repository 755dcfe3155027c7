/*
 * Launches an in-app module chosen by a web page: the param entry is parsed as JSON, its appId
 * string is mapped through the module config's id table to a type, and that type selects the scan
 * service, the payment-code service, or a web view opened on the redirect URL for the id. The
 * login and account services are loaded once when the command object is created and reused by
 * every execute.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.util.SparseArray;

import app.common.data.ModuleConfig;
import app.core.common.base.service.AccountService;
import app.main.modules.base.service.LoginService;
import app.service.ScanService;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.webview.WebViewCallback;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandOpenApp implements Command {

    public LoginService iWebViewService = HmsUtils.loadService(LoginService.class);
    public AccountService iPaymentCodeService = HmsUtils.loadService(AccountService.class);


    @Override
    public void execute(Map param, WebViewCallback callback) {

        try {
            String json = String.valueOf(param.get("param"));
            JSONObject jsonObject = new JSONObject(json);
            String appIdStr = jsonObject.getString("appId");
            // appId arrives as a string and must hold a decimal integer, so "12" becomes 12 for
            // the table lookup.
            int appId = Integer.parseInt(appIdStr);
            SparseArray<String> stringSparseArray = ModuleConfig.getInstance().getAppIdMap();
            // An id absent from the table yields null, which falls to the final branch and opens
            // that id's redirect URL.
            String type = stringSparseArray.get(appId);
            if ("scan".equals(type)) {//跳入扫一扫
                ScanService scanService = HmsUtils.loadService(ScanService.class);
                if(scanService!=null){
                    scanService.startScan();
                }else{
                    HmsUtils.showToast("");
                }
            } else if("pay-code".equals(type)){//付款二维码
                if (null != iPaymentCodeService) {
                    iPaymentCodeService.open(BaseApplication.instance);
                } else {
                    HmsUtils.showToast("未找到付款组件");
                }
            } else {//对应ID跳转
                String url = HmsUtils.getAppRedirectUrl(appId);
                if (null != iWebViewService) {
                    iWebViewService.openWebView(BaseApplication.instance, url, "", true);
                } else {
                    HmsUtils.showToast("未找到IWebViewService");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing appId is logged and no module is opened.
            e.printStackTrace();
            Logger.info("openApp解析失败：" + e.getMessage());
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.window.openApp";
    }
}
