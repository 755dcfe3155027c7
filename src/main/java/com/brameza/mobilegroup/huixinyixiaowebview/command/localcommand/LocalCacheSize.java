/*
 * Adds the internal cache size to the external cache size, the latter only when external storage
 * is mounted, and sends the total in bytes as a decimal string to the page's callback.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

/**
 * 读取应用的缓存大小
 */
public class LocalCacheSize implements LocalCommand {

    @Override
    public String name() {
        return "brameza.ecampus.application.cacheSize";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        // A null map returns with no reply.
        if (map==null){
            return;
        }
        String callback = String.valueOf(map.get("callback"));

        // Stays "0" if sizing throws, even when the internal size was already read, since the
        // string is set only after both sums.
        String cacheSize = "0";
        try {
            long size = HmsUtils.getDirSize(BaseApplication.instance.getCacheDir());
            if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                size = size + HmsUtils.getDirSize(BaseApplication.instance.getExternalCacheDir());
            }
            cacheSize = Long.toString(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.sendCallback(callback, cacheSize);
    }
}
