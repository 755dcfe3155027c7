package app.config.model;

import app.network.callback.ModelCallback;
import app.barcode.BarCodeCache;

import b.p.a.e_2;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BatchGetBarCodeGetBean;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down the latch on both success and failure, so the waiter is always released; the outcome
 * itself is not recorded here.
 */
public class InitModelCallback extends ModelCallback<BatchGetBarCodeGetBean> {

    public final CountDownLatch latch;

    public InitModelCallback(InitModel model, MvvmBaseModel baseModel, CountDownLatch latch) {
        super(baseModel);
        this.latch = latch;
    }

    @Override
    public void onSuccess(BatchGetBarCodeGetBean barCodeBeance) {
        e_2.b("<paymentCod>batchGetBarCode: success: " + barCodeBeance);
        // Bar codes are stored before the latch is released, so a waiter sees them once await
        // returns.
        BarCodeCache.Holder.instance.saveBarCodes(barCodeBeance);

        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        e_2.a("<paymentCod>batchGetBarCode: failure: " + throwable.getMessage(), new Object[0]);

        if (latch != null) {
            latch.countDown();
        }

    }
}
