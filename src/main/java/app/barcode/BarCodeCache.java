/*
 * Stores the latest batch of bar codes in shared preferences under a fixed store name, keeping
 * three entries: the code list as JSON, the expiry value and the wall-clock time of the save.
 * BarCodeListCreator and PaymentCodePresenter read these entries directly through the same literal
 * key strings, so renaming a key here breaks them. A null bean, or one without data, empties the
 * whole store.
 */
package app.barcode;

import android.content.SharedPreferences;

import core.store.AppDataStore;
import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;

import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;

public class BarCodeCache extends AppDataStore {

    /**
     * The constructor is private, so the only instance is InstanceHolder.instance.
     */
    private BarCodeCache() { }

    public void saveBarCodes(BatchGetBarCodeGetBean barCodeBean) {
        // A missing response clears the store rather than keeping old codes, so readers then see
        // an empty list and an update time of 0.
        if (barCodeBean == null || barCodeBean.data == null) {
            clear();
            return;
        }
        String barCodeListStr = JsonUtil.toJson(barCodeBean.data.barcode);
        SharedPreferences.Editor listEditor = prefs.edit();
        listEditor.putString(keyCodeList, barCodeListStr);
        PrefsUtil.apply(listEditor);
        long expires = barCodeBean.data.expires;
        SharedPreferences.Editor expiresEditor = prefs.edit();
        expiresEditor.putLong(keyExpires, expires);
        PrefsUtil.apply(expiresEditor);
        // Save time in epoch millis, which readers subtract from the current time and compare with
        // expires * 1000.
        long updateTime = System.currentTimeMillis();
        SharedPreferences.Editor updateTimeEditor = prefs.edit();
        updateTimeEditor.putLong(keyUpdateTime, updateTime);
        PrefsUtil.apply(updateTimeEditor);
    }


    public static class InstanceHolder {
        public static final BarCodeCache instance = new BarCodeCache();
    }



    @Override
    public String getStoreName() {
        return "sp_batch_get_barcode_get_bean";
    }
    private static final String keyCodeList = "bar_code_list";
    private static final String keyExpires = "expires";
    private static final String keyUpdateTime = "payment_code_update_time";

}
