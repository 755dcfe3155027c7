package app.offlinepay;

import android.content.SharedPreferences;

import app.base.util.PrefsUtil;
import app.logging.core.Logger;
import app.offlinepay.callback.RefreshCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

/**
 * Wraps an optional RefreshCallback. A success also writes to the offline cache store before it is
 * passed on.
 */
public class OfflineRefreshCallback implements app.offlinepay.callback.RefreshCallback {

    public final app.offlinepay.callback.RefreshCallback callback;

    public OfflineRefreshCallback(OfflinePaymentCodeHelper helper, RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetBarCodeBean barcodeBean) {
        Logger.error("OfflinePaymentCodeHelper: refresh success");
        // The store write comes first, so the wrapped callback runs after it. A failure leaves the
        // store untouched.
        SharedPreferences.Editor editor = QrOfflineCacheController.InstanceHolder.instance.prefs.edit();
        editor.putInt("", 0);
        PrefsUtil.apply(editor);
        if (callback != null) {
            callback.onSuccess(barcodeBean);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        Logger.error("OfflinePaymentCodeHelper: refresh failure:" + errorMsg);
        if (callback != null) {
            callback.onFailure(errorMsg);
        }
    }
}
