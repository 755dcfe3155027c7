package app.paymentcode.tasks;

import app.base.bus.event.RunnableEvent;
import app.base.token.TokenHelper;
import app.common.data.AppDataProvider;
import app.common.net.api.ApiServiceFactory;
import app.offlinepay.init.BarcodeLatchCallback;
import app.offlinepay.init.BarcodeParamsModel;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.manager.online.OnlineCodeLatchCallback;
import app.paymentcode.manager.online.OnlineCodeModel;
import app.paymentcode.status.StatusCode;
import app.request.RequestManager;
import app.request.observer.RequestTask;

import b.p.a.e_2;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCumpusCardsBean;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import l.a.a.c_2;

/**
 * Refreshes the online code or the offline barcode for the current card, then reports one
 * StatusCode to the listener.
 */
public class RefreshRunnable implements Runnable {
    public StatusListener listener;

    public boolean online;

    public RefreshRunnable(StatusListener listener, boolean online) {
        this.listener = listener;
        this.online = online;
    }

    @Override
    public void run() {
        e_2.a(
                new StringBuilder("<paymentCode>_refresh_runnable_online_or_offline? ").append(online ? "online" : "offline").toString(),
                new Object[0]
        );
        StatusCode statusCode;
        // Both branches block this thread for up to 6 seconds on the latch, so run() must not be
        // called on the UI thread.
        if (online) {
            PaymentCodeManager manager = PaymentCodeManager.Holder.INSTANCE;
            StatusCode defaultStatus = StatusCode.ERROR_REFRESH_DEFAULT;
            CountDownLatch latch = new CountDownLatch(1);
            GetCumpusCardsBean.AdapterCurrentCardDataBean bean = AppDataProvider.getInstance().getCurrentCard();
            // No current card means no request is sent; the status is
            // ERROR_LOADDATASUCCESS_BUT_NO_USABLE.
            if (bean == null) {
                statusCode = StatusCode.ERROR_LOADDATASUCCESS_BUT_NO_USABLE;
            } else {
                OnlineCodeModel model = manager.onlineCodeModel;
                String account = bean.account;
                String payAcc = bean.payAcc;
                int payType = bean.payType;
                f.a.e_2 request = RequestManager.create(ApiServiceFactory.class).getOnlineCode(account, payAcc, payType);
                RequestManager requestManager = RequestManager.getInstance();
                // The callback must count the latch down, or every refresh ends in
                // ERROR_REFRESH_FAILURE after 6000 ms.
                OnlineCodeLatchCallback callback = new OnlineCodeLatchCallback(model, model, latch);
                request.a(new RequestTask(requestManager, callback));
                // wait up to 6 seconds for the callback to count down the latch
                try {
                    // FINISHED means only that the callback counted down within 6 s, whatever the
                    // response held. A timeout gives FAILURE.
                    statusCode = latch.await(6000L, TimeUnit.MILLISECONDS) ? StatusCode.ERROR_REFRESH_FINISHED
                            : StatusCode.ERROR_REFRESH_FAILURE;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    statusCode = StatusCode.ERROR_REFRESH_INTERRUPTEDEXCEPTION;
                }
            }
            // An invalid token overrides any earlier status, including the no-card case.
            if (TokenHelper.Holder.INSTANCE.isTokenInvalid()) {
                statusCode = StatusCode.ERROR_TOKEN_INVALIDATE;
            }
        } else {
            PaymentCodeManager manager = PaymentCodeManager.Holder.INSTANCE;
            StatusCode defaultStatus = StatusCode.ERROR_REFRESH_DEFAULT;
            CountDownLatch latch = new CountDownLatch(1);
            GetCumpusCardsBean.AdapterCurrentCardDataBean bean = AppDataProvider.getInstance().getCurrentCard();
            if (bean == null) {
                statusCode = StatusCode.ERROR_LOADDATASUCCESS_BUT_NO_USABLE;
            } else {
                BarcodeParamsModel model = manager.barcodeModel;
                String account = bean.account;
                String payAcc = bean.payAcc;
                int payType = bean.payType;
                e_2.a("<paymentCode>offline_tag_prefix-getBarCode:params:%s, %s, %s", account, payAcc,
                        Integer.valueOf(payType));
                // getBarCode takes payAcc before account, the reverse of getOnlineCode's order.
                f.a.e_2 request = RequestManager.create(ApiServiceFactory.class).getBarCode(payAcc, "1", account);
                RequestManager requestManager = RequestManager.getInstance();
                BarcodeLatchCallback callback = new BarcodeLatchCallback(model, model, latch);
                request.a(new RequestTask(requestManager, callback));
                // wait up to 6 seconds for the callback to count down the latch
                try {
                    statusCode = latch.await(6000L, TimeUnit.MILLISECONDS) ? StatusCode.ERROR_REFRESH_FINISHED
                            : StatusCode.ERROR_REFRESH_FAILURE;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    statusCode = StatusCode.ERROR_REFRESH_INTERRUPTEDEXCEPTION;
                }
            }
            if (TokenHelper.Holder.INSTANCE.isTokenInvalid()) {
                statusCode = StatusCode.ERROR_TOKEN_INVALIDATE;
            }
        }
        // statusCode is assigned in several branches, so the lambda needs this effectively final
        // copy.
        StatusCode finalStatus = statusCode;
        c_2.b().b(
                (RunnableEvent) () -> {
                    // The listener is read when the event runs, not here. A listener cleared in
                    // between is skipped.
                    StatusListener current = this.listener;
                    if (current != null) {
                        current.onStatus(finalStatus);
                    }
                }
        );
    }
}
