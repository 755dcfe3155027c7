package app.payment.controller;

import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import b.p.a.e_2;

public class ArchInitTask implements Runnable {

    public PaymentViewModel viewModel;
    public boolean forceRefresh;

    public ArchInitTask(PaymentViewModel viewModel, boolean forceRefresh, EmptyArchHolder holder) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    /**
     * Posts the status with postValue, so this can run off the main thread; a null viewModel drops
     * the result.
     */
    @Override
    public void run() {
        StatusCode init = PaymentCodeManager.INSTANCE.initialize();
        e_2.a("NewArchController: init result:" + init);
        if (viewModel != null) {
            viewModel.initResult.postValue(init);
        }
    }
}
