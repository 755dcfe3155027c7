/*
 * Holds the latest scan text in scanResult LiveData for activities to observe, and reports decode
 * failures both to the log and as a toast. handleScan and postScanResult both end in
 * scanResult.setValue, which must run on the main thread. A null result never reaches observers
 * and shows a failure toast instead.
 */
package com.brameza.mobilegroup.scan;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;

public class MainScanViewModel extends ViewModel {
    
    public MutableLiveData<String> scanResult    = new MutableLiveData<>();
    
    /**
     * Static, so it can serve as a method-reference error callback; it uses only the throwable's
     * message.
     */
    public static void onScanError(Throwable throwable) throws Exception {
        Logger.info("识别二维码失败:%s", throwable.getMessage());
        HmsUtils.showToast(String.format("识别二维码失败:%s", throwable.getMessage()));
    }
    
    public void handleScan(String url) throws Exception {
        postScanResult(url);
        
    }
    
    public void postScanResult(String result) {
        if (result != null) {
            Log.e(MainScanViewModel.class.getName(), "扫描结果是：" + result);
            scanResult.setValue(result);
        }
        else {
            Logger.info("扫描二维码失败");
            HmsUtils.showToast("扫描二维码失败");
            
        }
    }
    
}
