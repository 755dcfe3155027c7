/*
 * Handles a batch bar-code result: it saves successful results into BarCodeCache and reports the
 * outcome to an optional BarCodeModel.Listener, passing only the throwable's message on failure.
 */
package app.payment.model;

import app.network.observer.ModelCallback;
import app.barcode.BarCodeCache;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;

public class BarCodeCallback extends ModelCallback<BatchGetBarCodeGetBean> {

    public final BarCodeModel.Listener listener;

    public BarCodeCallback(BarCodeModel model, MvvmBaseModel baseModel, BarCodeModel.Listener listener) {
        super(baseModel);
        this.listener = listener;

    }

    @Override
    public void onSuccess(BatchGetBarCodeGetBean barCodeBean) {
        Logger.error("<paymentCod>batchGetBarCode: success: " + barCodeBean);
        BarCodeCache.InstanceHolder.instance.saveBarCodes(barCodeBean);

        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.log("<paymentCod>batchGetBarCode: failure: " + throwable.getMessage());

        if (listener != null) {
            // Throwable.getMessage can return null, so a listener receives null for an exception
            // that has no message.
            String message = throwable.getMessage();
            listener.onFailure(message);
        }
    }
}
