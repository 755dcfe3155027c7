/*
 * Handles the result of a batch bar-code request. On success the returned bar codes are saved into
 * BarCodeCache. On either outcome an optional CountDownLatch is counted down once, so a thread
 * waiting on it can continue without running to its timeout.
 */
package app.config.model;

import app.network.observer.ModelCallback;
import app.barcode.BarCodeCache;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;

import java.util.concurrent.CountDownLatch;

public class InitModelCallback extends ModelCallback<BatchGetBarCodeGetBean> {

    public final CountDownLatch latch;

    public InitModelCallback(InitModel model, MvvmBaseModel baseModel, CountDownLatch latch) {
        super(baseModel);
        this.latch = latch;
    }

    @Override
    public void onSuccess(BatchGetBarCodeGetBean barCodeBean) {
        Logger.error("<paymentCod>batchGetBarCode: success: " + barCodeBean);
        BarCodeCache.InstanceHolder.instance.saveBarCodes(barCodeBean);

        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.log("<paymentCod>batchGetBarCode: failure: " + throwable.getMessage());

        // Failure also counts down, so a waiter cannot tell success from failure through the latch
        // alone.
        if (latch != null) {
            latch.countDown();
        }

    }
}
