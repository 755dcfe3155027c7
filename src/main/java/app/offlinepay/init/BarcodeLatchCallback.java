/*
 * Network callback for getBarCode. It caches a successful result in QrOfflineCacheController and,
 * on either outcome, releases an optional CountDownLatch so a waiting thread can continue.
 */
package app.offlinepay.init;

import app.network.observer.ModelCallback;
import app.offlinepay.QrOfflineCacheController;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;

import java.util.concurrent.CountDownLatch;

public class BarcodeLatchCallback extends ModelCallback {
    public final CountDownLatch latch;

    public BarcodeLatchCallback(BarcodeParamsModel barcodeParamsModel, MvvmBaseModel model, CountDownLatch latch) {
        super(model);
        this.latch = latch;
    }

    @Override
    public void onSuccess(Object data) {
        GetBarCodeBean barCodeBean = (GetBarCodeBean) data;
        Logger.log("<paymentCode>offline_tag_prefix-getBarCode success:" + barCodeBean);

        // saveBarCode handles a null or empty bean itself by clearing the store, so no check is
        // needed here.
        QrOfflineCacheController.InstanceHolder.instance.saveBarCode(barCodeBean);

        if (latch != null) latch.countDown();
    }

    /**
     * Failure leaves the cache as it was; only the latch is released.
     */
    @Override
    public void onFailure(Throwable t) {
        String msg = "getBarCode failure:" + t.getMessage();
        Logger.log("<paymentCode>offline_tag_prefix-" + msg);

        if (latch != null) latch.countDown();
    }
}
