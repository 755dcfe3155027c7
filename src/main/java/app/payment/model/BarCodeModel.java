/*
 * Base model keyed by a string from the caller, plus the Listener type that BarCodeCallback uses
 * to report results.
 */
package app.payment.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class BarCodeModel extends MvvmBaseModel {

    public BarCodeModel(String key) {
        super(key);
    }

    /**
     * Told how a bar-code request ended.
     */
    public interface Listener {
        void onSuccess();

        void onFailure(String errorMessage);
    }

}
