/*
 * Tag-only model that also defines the Listener through which getBarCode results arrive, as a bean
 * or a failure message.
 */
package app.offlinepay.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

public class PaymentCodeModel extends MvvmBaseModel {
    public PaymentCodeModel(String tag) {
        super(tag);
    }

    public interface Listener {
        void onPaymentCodeSuccess(GetBarCodeBean barCodeBean);

        void onPaymentCodeFail(String msg);
    }

}
