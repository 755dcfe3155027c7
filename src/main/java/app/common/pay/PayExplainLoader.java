package app.common.pay;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;

/**
 * The deposit explanation shown from the payment code (configuration "depositDescription").
 */
public class PayExplainLoader extends MvvmBaseModel<PayExplainBean> {
    public PayExplainLoader() {
        super(null);
    }

    public interface Listener {
        void onSuccess(PayExplainBean result);

        void onFailure(String message);
    }
}
