/*
 * Adapts the getBarCode network result into PaymentCodeModel.Listener calls. It logs each outcome
 * and forwards it only when a listener was given.
 */
package app.offlinepay.model;

import app.network.observer.ModelCallback;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

/***
 * getBarCode回调
 */
public class GetBarCodeCallback extends ModelCallback {
    public final PaymentCodeModel.Listener callback;

    public GetBarCodeCallback(PaymentCodeModel mvvmBaseModel, MvvmBaseModel model, PaymentCodeModel.Listener callback) {
        super(model);
        this.callback = callback;
    }


    /**
     * The data is cast to GetBarCodeBean and forwarded as is, without checking its contents.
     */
    @Override
    public void onSuccess(Object data) {
        GetBarCodeBean barCodeBean = (GetBarCodeBean) data;
        Logger.log("<paymentCode>offline_tag_prefix-getBarCode success:" + barCodeBean);

        if (callback != null) {
            callback.onPaymentCodeSuccess(barCodeBean);
        }
    }


    /**
     * The listener gets only the throwable's message, which may be null, not the throwable itself.
     */
    @Override
    public void onFailure(Throwable t) {
        String msg = "getBarCode failure:" + t.getMessage();
        Logger.log("<paymentCode>offline_tag_prefix-" + msg);
        if (callback != null) {
            callback.onPaymentCodeFail(t.getMessage());
        }
    }


}
