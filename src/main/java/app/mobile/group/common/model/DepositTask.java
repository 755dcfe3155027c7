/*
 * Passes the outcome of a PayExplainBean request to a PayExplainLoader.Listener: the bean on
 * success, and only the failure's message text on failure.
 */
package app.mobile.group.common.model;

import app.common.pay.PayExplainLoader;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;

/**
 * Hands the deposit explanation (getConfigInfo("depositDescription")) to its listener.
 */
public class DepositTask extends ModelCallback<PayExplainBean> {
    public final PayExplainLoader.Listener listener;

    public DepositTask(PayExplainLoader model, PayExplainLoader cache, PayExplainLoader.Listener listener) {
        super(model);
        this.listener = listener;
    }

    @Override
    public void onSuccess(PayExplainBean result) {
        listener.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // getMessage() can be null for a Throwable built without a message, and that null is
        // passed on to the listener as it is.
        listener.onFailure(throwable.getMessage());
    }
}
