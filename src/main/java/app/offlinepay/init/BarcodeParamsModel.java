/*
 * Tag-only model type; BarcodeLatchCallback accepts one in its constructor.
 */
package app.offlinepay.init;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class BarcodeParamsModel extends MvvmBaseModel {
    public BarcodeParamsModel(String tag) {
        super(tag);
    }

}
