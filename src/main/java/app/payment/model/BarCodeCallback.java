package app.payment.model;

import app.network.callback.ModelCallback;
import app.payment.controller.LoadConfigController.RefreshTask;
import app.payment.controller.LoadConfigController.RefreshTask.RefreshJob.RefreshCallback;
import app.barcode.BarCodeCache;

import b.p.a.e_2;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;

/**
 * Delivers a batch bar-code response to BarCodeCache and reports the outcome to the listener.
 */
public class BarCodeCallback extends ModelCallback<BatchGetBarCodeGetBean> {

    /**
     * Must be a RefreshCallback when non-null; both callbacks cast it, and any other Listener
     * implementation throws ClassCastException.
     */
    public final BarCodeModel.Listener listener;

    public BarCodeCallback(BarCodeModel model, MvvmBaseModel baseModel, BarCodeModel.Listener listener) {
        super(baseModel);
        this.listener = listener;

    }

    @Override
    public void onSuccess(BatchGetBarCodeGetBean barCodeBeance) {
        e_2.b("<paymentCod>batchGetBarCode: success: " + barCodeBeance);
        BarCodeCache.Holder.instance.saveBarCodes(barCodeBeance);

        if (listener != null) {
            // The retry count is reset before onRefreshSuccess runs, so the success handler sees
            // zero.
            RefreshTask refreshTask = ((RefreshCallback) listener).owner.refreshTask;
            refreshTask.retryCount = 0;
            refreshTask.onRefreshSuccess();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        e_2.a("<paymentCod>batchGetBarCode: failure: " + throwable.getMessage(), new Object[0]);

        if (listener != null) {
            // The message may be null; it is forwarded as is.
            String message = throwable.getMessage();
            ((RefreshCallback) listener).onRefreshFailed(message);
        }
    }
}
