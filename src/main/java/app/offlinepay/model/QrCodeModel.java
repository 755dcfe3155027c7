/*
 * Model carrying just a tag, with no members of its own.
 */
package app.offlinepay.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

public class QrCodeModel extends MvvmBaseModel {
    public QrCodeModel(String tag) {
        super(tag);
    }
}
