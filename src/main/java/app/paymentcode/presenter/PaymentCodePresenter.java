/*
 * Base presenter for the payment-code screen, holding the view model, a replaceable code creator,
 * an ExpiryChecker and a SocketManager. updateCode asks the creator for a code and falls back to
 * an empty placeholder when there is no usable code. It attaches the current card, publishes the
 * result, opens a websocket keyed by the code's first 20 characters for list and single-code
 * creators, and re-arms the expiry timer from BarCodeCache's save time. connectSocket limits the
 * open sockets to two. Subclasses decide what card selection and refresh do.
 */
package app.paymentcode.presenter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.barcode.BarCodeCache;
import app.common.data.AppDataProvider;
import app.hms.util.HmsUtils;
import app.paymentcode.creator.BarCodeListCreator;
import app.paymentcode.creator.PaymentCodeCreator;
import app.paymentcode.creator.SingleCodeCreator;
import app.payment.controller.ExpiryChecker;
import app.payment.controller.PaymentViewModel;
import app.payment.listener.PayCallback;
import app.socket.SocketManager;
import app.socket.controller.BaseSocketController;
import app.socket.controller.BaseSocketListener;
import app.socket.controller.DefaultSocketController;

import app.logging.core.Logger;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public abstract class PaymentCodePresenter {


    public final PaymentViewModel viewModel;
    /**
     * Not final because OnlinePaymentCodePresenter replaces it on every refresh.
     */
    public PaymentCodeCreator codeCreator;
    public final ExpiryChecker refreshTimer;
    public final SocketManager socketPool;

    public abstract void onCardSelected(GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean);

    public abstract void onRefreshRequested();


    public PaymentCodePresenter(
            PaymentViewModel viewModel,
            PaymentCodeCreator codeCreator) {

        this.viewModel = viewModel;
        this.codeCreator = codeCreator;
        refreshTimer = new ExpiryChecker(this.viewModel);
        socketPool = new SocketManager();
    }


    /**
     * Returns true when a placeholder was shown or no card is selected, which tells the caller a
     * refresh is needed.
     */
    public boolean updateCode() {

        QrCodeShowBean qrCodeBean = codeCreator.create();

        boolean isAutoRefresh = false;

        // Any one of these cases shows an empty code, with the current network state as the third
        // argument.
        if (qrCodeBean == null || qrCodeBean.restSize == 0 || qrCodeBean.isOverDue) {
            qrCodeBean = new QrCodeShowBean(0, new String(),
                    HmsUtils.isNetworkConnected());
            isAutoRefresh = true;
        }

        GetCampusCardsBean.AdapterCurrentCardDataBean currentCard = AppDataProvider.getInstance().getCurrentCard();
        qrCodeBean.currentCardDataBean = currentCard;
        // Without a card, the no-bind flag is taken from has_bind_card and a refresh is requested
        // even if the code was valid.
        if (currentCard == null) {
            qrCodeBean.noBindCardOrLostWhenCurrentCardDataBeanNull =
                    !AppDataProvider.getInstance().prefs.getBoolean("has_bind_card", false);
            isAutoRefresh = true;
        }


        viewModel.qrCodeData.setValue(qrCodeBean);

        // Sockets are opened only for real codes while online, and only for BarCodeListCreator or
        // SingleCodeCreator. MultiCodeCreator codes never open one.
        if (!isAutoRefresh &&  HmsUtils.isNetworkConnected() && !TextUtils.isEmpty(qrCodeBean.code) &&
                (codeCreator instanceof BarCodeListCreator || codeCreator instanceof SingleCodeCreator)) {
            // A 20-character code is used whole as the socket key. Codes shorter than 20 never
            // connect.
            if (qrCodeBean.code.length() == 20) {
                connectSocket(qrCodeBean.code);
            } else if (qrCodeBean.code.length() > 20) {
                // 此时codeBean.code = individualCode + code;
                // individualCode 固定20位
                if (!qrCodeBean.code.substring(0, 20).equals("00000000000000000000")) {
                    connectSocket(qrCodeBean.code.substring(0, 20));
                }
            }
        }

        ExpiryChecker timer = refreshTimer;
        Handler handler = timer.handler;
        // With no handler nothing is scheduled. Otherwise pending callbacks are cleared first, so
        // repeated updates keep a single expiry callback.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            timer.delayMillis = timer.expiresMillis;
            // A non-positive expiry falls back to one hour. In that case elapsed < interval is
            // false for any non-negative elapsed time, so the hour stands.
            if (timer.delayMillis <= 0L) {
                timer.delayMillis = 3600000L;
            }
            long elapsed = System.currentTimeMillis()
                    - BarCodeCache.InstanceHolder.instance.prefs.getLong("payment_code_update_time", 0L);
            long interval = timer.expiresMillis;
            // The timer waits only for the time left. With expiresMillis 60000 and a save 15000 ms
            // ago, the delay is 45000. Once elapsed reaches the expiry, the full expiresMillis is
            // used.
            if (elapsed < interval) {
                timer.delayMillis = interval - elapsed;
            }
            Logger.log("剩余更新时间：" + timer.delayMillis);
            timer.handler.postDelayed(timer.expiryRunnable, timer.delayMillis);
        }
        return isAutoRefresh;
    }



    /**
     * Keeps at most two sockets, keyed by code in socketControllers and ordered oldest first in
     * socketCodes; a code already watched has its socket closed and opened anew.
     */
    public final void connectSocket(String socketCode) {
        SocketManager manager = socketPool;
        MutableLiveData<Boolean> loading = viewModel.isLoading;
        // Does nothing while offline or for an empty code.
        if (HmsUtils.isNetworkConnected() && !TextUtils.isEmpty(socketCode)) {
            // 同一个码已有连接时，先关闭它再重新连接
            BaseSocketController previous = manager.socketControllers.remove(socketCode);
            if (previous != null) {
                manager.socketCodes.remove(socketCode);
                if (previous.webSocket != null) {
                    previous.webSocket.close(1000, "close by hand");
                }
            }
            // 最多保留两个连接，超出时关闭最早的一个
            if (manager.socketControllers.size() == 2) {
                // Eviction relies on socketCodes and socketControllers holding the same codes,
                // kept in step by the paired adds and removes in this method.
                String oldestCode = manager.socketCodes.removeFirst();
                BaseSocketController oldest = manager.socketControllers.remove(oldestCode);
                if (oldest != null) {
                    WebSocket oldSocket = oldest.webSocket;
                    if (oldSocket != null) {
                        oldSocket.close(1000, "close by hand");
                    }
                }
                manager.logState("removeFirst");
            }
            BaseSocketController controller = new DefaultSocketController(socketCode, loading);
            // The controller takes a slot even if its request or client is missing below, so it
            // still counts toward the limit of two.
            manager.socketCodes.addLast(socketCode);
            manager.socketControllers.put(socketCode, controller);
            Request request = controller.request;
            if (request == null) {
                Logger.log("开启socket长连接失败：未设置request");
            } else {
                OkHttpClient client = controller.okHttpClient;
                if (client == null) {
                    Logger.log("开启socket长连接失败：未初始化OkHttpClient");
                } else {
                    // The socket is stored on the controller so a later duplicate or eviction can
                    // close it.
                    controller.webSocket = client.newWebSocket(request, new BaseSocketListener(controller));
                }
            }
            manager.logState("createNewSocket");
        }
    }

    /**
     * The refresh callback of a presenter: LoadConfigController shows the next code through it.
     */
    public static class RefreshCallback implements PayCallback {
        public final PaymentCodePresenter presenter;

        public RefreshCallback(PaymentCodePresenter presenter) {
            this.presenter = presenter;
        }
    }


}
