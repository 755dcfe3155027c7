/*
 * Fetches the current card's personal code from the backend and hands the outcome to an optional
 * caller callback. run() builds the getBarCode request, whose GetBarCodeCallback reports through a
 * PaymentCodeModel.Listener that loops back into this object's own onSuccess and onFailure. Both
 * network outcomes therefore pass through the same logging here before reaching the wrapped
 * callback. Success and failure differ only in the cache write.
 */
package app.offlinepay;

import android.content.SharedPreferences;

import app.base.util.PrefsUtil;
import app.common.api.ApiServiceFactory;
import app.common.data.AppDataProvider;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.offlinepay.callback.RefreshCallback;
import app.offlinepay.model.GetBarCodeCallback;
import app.offlinepay.model.PaymentCodeModel;

import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

/**
 * Wraps an optional RefreshCallback. Run on the helper's executor, it asks the backend for the
 * current card's personal code (getBarCode). A success also writes to the offline cache store
 * before it is passed on.
 */
public class OfflineRefreshCallback implements app.offlinepay.callback.RefreshCallback, Runnable {

    /**
     * May be null; both outcome methods skip forwarding when it is.
     */
    public final app.offlinepay.callback.RefreshCallback callback;

    public OfflineRefreshCallback(OfflinePaymentCodeHelper helper, RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The card is read when run() executes, not when the task is queued, so a refresh waiting
        // on the executor uses whichever card is current when it starts.
        GetCampusCardsBean.AdapterCurrentCardDataBean card = AppDataProvider.getInstance().getCurrentCard();
        PaymentCodeModel model = new PaymentCodeModel(null);
        // Request arguments are the card's payAcc, the literal "1" and its account. The same
        // PaymentCodeModel fills both model arguments of GetBarCodeCallback.
        RequestManager.create(ApiServiceFactory.class).getBarCode(card.payAcc, "1", card.account)
                .subscribe(new RequestTask(RequestManager.getInstance(), new GetBarCodeCallback(model, model,
                        new PaymentCodeModel.Listener() {
                            @Override
                            public void onPaymentCodeSuccess(GetBarCodeBean barCodeBean) {
                                onSuccess(barCodeBean);
                            }

                            @Override
                            public void onPaymentCodeFail(String msg) {
                                onFailure(msg);
                            }
                        })));
    }

    @Override
    public void onSuccess(GetBarCodeBean barcodeBean) {
        Logger.error("OfflinePaymentCodeHelper: refresh success");
        SharedPreferences.Editor editor = QrOfflineCacheController.InstanceHolder.instance.prefs.edit();
        editor.putInt("", 0);
        PrefsUtil.apply(editor);
        // A caller may pass no callback; the cache write above happens either way.
        if (callback != null) {
            callback.onSuccess(barcodeBean);
        }
    }

    /**
     * Failure only logs and forwards the message; the cache store is not touched.
     */
    @Override
    public void onFailure(String errorMsg) {
        Logger.error("OfflinePaymentCodeHelper: refresh failure:" + errorMsg);
        if (callback != null) {
            callback.onFailure(errorMsg);
        }
    }
}
