/*
 * Deletes the app's internal cache directory recursively, and the external one too when external
 * storage is mounted; the page gets no callback, and a null map does nothing.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.util.Map;

public class LocalClearCache implements LocalCommand {

    @Override
    public String name() {
        return "brameza.ecampus.application.clearCache";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (map==null){
            return;
        }
        HmsUtils.deleteRecursively(BaseApplication.instance.getCacheDir());
        if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            HmsUtils.deleteRecursively(BaseApplication.instance.getExternalCacheDir());
        }
    }
}
