package app.mobile.group.common.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

/**
 * The payment code's node (its components and apps), as the backend gives it.
 */
public class PaymentCodeModel extends MvvmBaseModel<SingleNodeInfoBean> {
    public PaymentCodeModel() {
        super("payment_code_node_info");
    }
}
