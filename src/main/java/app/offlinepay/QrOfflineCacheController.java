/*
 * Preferences-backed store, named qr_offline_cache_controller, that keeps the latest personal code
 * and its expiry for offline use. One shared instance is reached through InstanceHolder.
 */
package app.offlinepay;

import android.content.SharedPreferences;

import app.base.util.PrefsUtil;
import core.store.AppDataStore;

import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

/***
 *
 * 二维码脱机支付 数据存储工具类
 */
public class QrOfflineCacheController extends AppDataStore {

    private QrOfflineCacheController() {
    }

    @Override
    public String getStoreName() {
        return "qr_offline_cache_controller";
    }




    public static class InstanceHolder {
        public static final QrOfflineCacheController instance = new QrOfflineCacheController();
    }


    /**
     * Saves only the first code in the list, under single_bar_code, plus data.expires under
     * expires, each through its own editor and apply. A null bean, null data, null list or empty
     * list instead calls clear() and writes nothing.
     */
    public void saveBarCode(GetBarCodeBean barcodeBean) {
        if (barcodeBean == null
            || barcodeBean.data == null
            || barcodeBean.data.barcode == null
            || barcodeBean.data.barcode.size() == 0) {
            clear();
            return;
        }
        String barCode = barcodeBean.data.barcode.get(0);
        SharedPreferences.Editor barCodeEditor = prefs.edit();
        barCodeEditor.putString("single_bar_code", barCode);
        PrefsUtil.apply(barCodeEditor);
        long expires = barcodeBean.data.expires;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("expires", expires);
        PrefsUtil.apply(editor);
    }
}
