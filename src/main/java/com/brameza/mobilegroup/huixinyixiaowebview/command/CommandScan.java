/*
 * Starts a scan through ScanService and returns the scanned text to the page later. execute stores
 * the callback and its name in fields. onScanResult, subscribed on the default EventBus when the
 * instance is built, delivers the text when a result event arrives. Only one pending callback is
 * held, so a second execute before a result replaces the first.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.os.RemoteException;

import app.service.ScanService;
import app.webview.WebViewCallback;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import com.brameza.mobilegroup.common.busevent.ScanResultForWebEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 扫描
 */
public class CommandScan implements Command {

    public ScanService scanService;
    public String callbackName;
    public WebViewCallback callback;

    public CommandScan() {
        scanService = HmsUtils.loadService(ScanService.class);
        // Registered at construction, so each instance receives every ScanResultForWebEvent posted
        // after it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public String name() {
        return "brameza.ecampus.tool.scan";
    }

    @Override
    public void execute(Map parameter, WebViewCallback callback) {
        if (parameter != null) {
            // Stored for use when the result event arrives, since startScan returns no result.
            callbackName = String.valueOf(parameter.get("callback"));
            this.callback = callback;
            //通过接口由主进程的Service打开扫码页面
            if (scanService != null) {
                // If the service could not be loaded, nothing happens and the page gets no
                // callback.
                scanService.startScan();
            }
        }
    }

    // 接收主进程ScanService处理过的扫码结果
    @Subscribe
    public void onScanResult(ScanResultForWebEvent event) {
        try {
            if (event != null) {
                // 扫码成功，通过接口，回传扫码结果
                Logger.info("EventBus发来扫描结果：" + event.result);
                // JSONObject.quote adds quotes and escapes, so ab"c is sent as "ab\"c", a valid
                // JSON string.
                callback.deliver(callbackName, JSONObject.quote(event.result));
            } else {
                HmsUtils.postOnMainThread("没有扫描结果");
            }
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }
}
