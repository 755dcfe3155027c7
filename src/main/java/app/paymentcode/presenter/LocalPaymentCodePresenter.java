/*
 * Presenter that shows codes taken from the cached bar-code list through BarCodeListCreator.
 * Selecting a card stops the expiry timer, drops the cached codes, closes every socket and then
 * publishes the new card. A refresh request is handed to LoadConfigController together with a
 * RefreshCallback bound to this presenter.
 */
package app.paymentcode.presenter;

import app.barcode.BarCodeCache;
import app.common.data.AppDataProvider;
import app.paymentcode.creator.BarCodeListCreator;
import app.payment.controller.LoadConfigController;
import app.payment.controller.PaymentViewModel;

import app.logging.core.Logger;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

public class LocalPaymentCodePresenter extends PaymentCodePresenter {

    public LoadConfigController codeStore;

    public LocalPaymentCodePresenter(PaymentViewModel viewModel) {
        super(viewModel, new BarCodeListCreator());
        codeStore = new LoadConfigController();
    }


    @Override
    public void onCardSelected(GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean) {
        refreshTimer.cancel();
        // Removing the list makes the next create report restSize 0, so updateCode shows the
        // refresh placeholder instead of a code from the previous card.
        BarCodeCache.InstanceHolder.instance.remove("bar_code_list");
        socketPool.closeAll();
        AppDataProvider.getInstance().setCurrentCard(currentCardDataBean);
        viewModel.cardNumber.set(currentCardDataBean.title);
        Logger.log("payment排错25");
        viewModel.cardData.setValue(currentCardDataBean);
    }

    @Override
    public void onRefreshRequested() {
        codeStore.refresh(new RefreshCallback(this));
    }



}
