package app.payment.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class BarCodeModel extends MvvmBaseModel {

    public BarCodeModel(String key) {
        super(key);
    }

    /**
     * Empty type; BarCodeCallback casts instances of it to RefreshCallback.
     */
    public interface Listener {
    }

}
