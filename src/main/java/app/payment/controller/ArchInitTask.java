/*
 * Runs PaymentCodeManager's initialization on whichever thread executes it, logs the resulting
 * StatusCode, and posts it to the view model's initResult when a view model was given.
 */
package app.payment.controller;

import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import app.logging.core.Logger;

public class ArchInitTask implements Runnable {

    public PaymentViewModel viewModel;
    public boolean forceRefresh;

    public ArchInitTask(PaymentViewModel viewModel, boolean forceRefresh, EmptyArchHolder holder) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        StatusCode init = PaymentCodeManager.Holder.instance.initialize();
        Logger.log("NewArchController: init result:" + init);
        if (viewModel != null) {
            // postValue may be called off the main thread.
            viewModel.initResult.postValue(init);
        }
    }
}
