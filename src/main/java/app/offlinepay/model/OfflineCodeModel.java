/*
 * Tag-only model; adds nothing beyond the base constructor.
 */
package app.offlinepay.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class OfflineCodeModel extends MvvmBaseModel {
    public OfflineCodeModel(String tag) {
        super(tag);
    }
}
