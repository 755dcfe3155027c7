/*
 * Presenter for the offline-code creators. It picks SingleCodeCreator when Utils.isOnlineMode() is
 * true and MultiCodeCreator otherwise, both at construction and again on every refresh request. In
 * multi mode a refresh only regenerates the code locally through updateCode. In single mode it
 * submits an OfflineRefreshCallback to OfflinePaymentCodeHelper's executor, which caches the
 * fetched bar code in QrOfflineCacheController before regenerating. Card selection follows the
 * same steps as the local presenter.
 */
package app.paymentcode.presenter;

import app.barcode.BarCodeCache;
import app.base.data.TokenHelper;
import app.common.data.AppDataProvider;
import app.hms.util.HmsUtils;
import app.offlinepay.OfflinePaymentCodeHelper;
import app.offlinepay.OfflineRefreshCallback;
import app.offlinepay.QrOfflineCacheController;
import app.paymentcode.creator.MultiCodeCreator;
import app.paymentcode.creator.SingleCodeCreator;
import app.payment.controller.PaymentViewModel;

import app.logging.core.Logger;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.nettestapi.bean.GetBarCodeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

public class OnlinePaymentCodePresenter extends PaymentCodePresenter {

    /**
     * Set at construction and overwritten on each refresh. onFailure reads whatever value it holds
     * when the failure arrives.
     */
    public boolean isOnline = Utils.isOnlineMode();

    public OnlinePaymentCodePresenter(PaymentViewModel viewModel) {
        super(viewModel, Utils.isOnlineMode() ? new SingleCodeCreator() : new MultiCodeCreator());
    }


    @Override
    public void onCardSelected(GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean) {
        refreshTimer.cancel();
        BarCodeCache.InstanceHolder.instance.remove("bar_code_list");
        socketPool.closeAll();
        AppDataProvider.getInstance().setCurrentCard(currentCardDataBean);
        viewModel.cardNumber.set(currentCardDataBean.title);
        Logger.log("payment排错25");
        viewModel.cardData.setValue(currentCardDataBean);
    }

    @Override
    public void onRefreshRequested() {
        isOnline = Utils.isOnlineMode();
        // The creator is rebuilt on every request, so a mode change between refreshes takes effect
        // without creating a new presenter.
        codeCreator = Utils.isOnlineMode() ? new SingleCodeCreator() : new MultiCodeCreator();
        if (!isOnline) {
            updateCode();
            return;
        }

        OfflinePaymentCodeHelper helper = OfflinePaymentCodeHelper.getInstance();
        app.offlinepay.callback.RefreshCallback callback = new app.offlinepay.callback.RefreshCallback() {
            @Override
            public void onSuccess(GetBarCodeBean data) {
                // The fetched data is saved before updateCode, so the regenerated code is built
                // after the new bar code is cached.
                QrOfflineCacheController.InstanceHolder.instance.saveBarCode(data);
                updateCode();
            }

            @Override
            public void onFailure(String msg) {
                HmsUtils.postOnMainThread("刷新失败！");
                // refreshSuccess is set only when the presenter is still online and the token is
                // invalid. Other failures only post the message.
                if (isOnline && TokenHelper.Holder.instance.isTokenInvalid()) {
                    viewModel.refreshSuccess.setValue(true);
                }
            }
        };
        OfflinePaymentCodeHelper.taskExecutor.submit(new OfflineRefreshCallback(helper, callback));

    }


}
