/*
 * Result hooks for one code refresh: fetched bean or error text.
 */
package app.offlinepay.callback;

import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

public interface RefreshCallback {
    void onSuccess(GetBarCodeBean barcodeBean);

    void onFailure(String errorMsg);
}
