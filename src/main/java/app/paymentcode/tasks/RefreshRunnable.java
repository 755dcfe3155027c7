/*
 * Refreshes the payment code for the current card, either online or as an offline barcode, and
 * reports a StatusCode to a StatusListener through EventBus. run sends the request, then blocks
 * its calling thread for up to 6 seconds on a CountDownLatch that is handed to the request
 * callback. The result is posted as a RunnableEvent, so the listener is called wherever that event
 * is delivered, not on the thread that ran the refresh.
 */
package app.paymentcode.tasks;

import app.base.bus.event.RunnableEvent;
import app.base.data.TokenHelper;
import app.common.data.AppDataProvider;
import app.common.api.ApiServiceFactory;
import app.config.model.InitModel;
import app.config.model.InitModelCallback;
import app.logging.core.Logger;
import app.offlinepay.init.BarcodeLatchCallback;
import app.offlinepay.init.BarcodeParamsModel;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;
import app.network.RequestManager;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

import io.reactivex.Observable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RefreshRunnable implements Runnable {
    /**
     * This field is read again when the posted event runs, so setting it to null after run starts
     * suppresses the callback.
     */
    public StatusListener listener;

    /**
     * Chooses the branch: true requests an online code, false an offline barcode.
     */
    public boolean online;

    public RefreshRunnable(StatusListener listener, boolean online) {
        this.listener = listener;
        this.online = online;
    }

    @Override
    public void run() {
        Logger.log(
                new StringBuilder("<paymentCode>_refresh_runnable_online_or_offline? ").append(online ? "online" : "offline").toString());
        StatusCode statusCode;
        if (online) {
            PaymentCodeManager manager = PaymentCodeManager.Holder.instance;
            CountDownLatch latch = new CountDownLatch(1);
            GetCampusCardsBean.AdapterCurrentCardDataBean bean = AppDataProvider.getInstance().getCurrentCard();
            // With no current card, no request is sent and nothing waits. The status is
            // ERROR_LOADDATASUCCESS_BUT_NO_USABLE unless the token check below replaces it.
            if (bean == null) {
                statusCode = StatusCode.ERROR_LOADDATASUCCESS_BUT_NO_USABLE;
            } else {
                InitModel model = manager.initModel;
                String account = bean.account;
                String payAcc = bean.payAcc;
                int payType = bean.payType;
                Observable request = RequestManager.create(ApiServiceFactory.class).getOnlineCode(account, payAcc, payType);
                RequestManager requestManager = RequestManager.getInstance();
                InitModelCallback callback = new InitModelCallback(model, model, latch);
                request.subscribe(new RequestTask(requestManager, callback));
                // wait up to 6 seconds for the callback to count down the latch
                try {
                    // await returns true only if the latch reached zero within 6000 ms, which
                    // gives ERROR_REFRESH_FINISHED. A timeout gives ERROR_REFRESH_FAILURE, even if
                    // the response arrives later.
                    statusCode = latch.await(6000L, TimeUnit.MILLISECONDS) ? StatusCode.ERROR_REFRESH_FINISHED
                            : StatusCode.ERROR_REFRESH_FAILURE;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during the wait is printed and mapped to
                    // ERROR_REFRESH_INTERRUPTEDEXCEPTION.
                    statusCode = StatusCode.ERROR_REFRESH_INTERRUPTEDEXCEPTION;
                }
            }
            // This check runs after the request and overrides every earlier status, including the
            // no-card case, with ERROR_TOKEN_INVALIDATE.
            if (TokenHelper.Holder.instance.isTokenInvalid()) {
                statusCode = StatusCode.ERROR_TOKEN_INVALIDATE;
            }
        } else {
            PaymentCodeManager manager = PaymentCodeManager.Holder.instance;
            CountDownLatch latch = new CountDownLatch(1);
            GetCampusCardsBean.AdapterCurrentCardDataBean bean = AppDataProvider.getInstance().getCurrentCard();
            if (bean == null) {
                statusCode = StatusCode.ERROR_LOADDATASUCCESS_BUT_NO_USABLE;
            } else {
                BarcodeParamsModel model = manager.barcodeParamsModel;
                String account = bean.account;
                String payAcc = bean.payAcc;
                int payType = bean.payType;
                Logger.log("<paymentCode>offline_tag_prefix-getBarCode:params:%s, %s, %s", account, payAcc,
                        payType);
                // Unlike the online request, the barcode call takes payAcc first, then a fixed
                // "1", then account; payType is only logged.
                Observable request = RequestManager.create(ApiServiceFactory.class).getBarCode(payAcc, "1", account);
                RequestManager requestManager = RequestManager.getInstance();
                BarcodeLatchCallback callback = new BarcodeLatchCallback(model, model, latch);
                request.subscribe(new RequestTask(requestManager, callback));
                // wait up to 6 seconds for the callback to count down the latch
                try {
                    statusCode = latch.await(6000L, TimeUnit.MILLISECONDS) ? StatusCode.ERROR_REFRESH_FINISHED
                            : StatusCode.ERROR_REFRESH_FAILURE;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    statusCode = StatusCode.ERROR_REFRESH_INTERRUPTEDEXCEPTION;
                }
            }
            if (TokenHelper.Holder.instance.isTokenInvalid()) {
                statusCode = StatusCode.ERROR_TOKEN_INVALIDATE;
            }
        }
        // statusCode is assigned in several branches, so it is not effectively final; this copy
        // lets the lambda capture it.
        StatusCode finalStatus = statusCode;
        EventBus.getDefault().post(
                (RunnableEvent) () -> {
                    StatusListener current = this.listener;
                    if (current != null) {
                        current.onStatus(finalStatus);
                    }
                }
        );
    }
}
