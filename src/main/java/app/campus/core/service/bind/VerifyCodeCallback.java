/*
 * Receives the answer to a verification code request and saves its uuid on the VerifyCodeModel;
 * the model given to the superclass and the model that gets the uuid are passed in separately.
 */
package app.campus.core.service.bind;

import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

/**
 * Keeps the uuid of a verification code request on its model.
 */
public class VerifyCodeCallback extends ModelCallback<VerifyCodeModel.VerifyCodeBean> {
    public final VerifyCodeModel target;

    public VerifyCodeCallback(MvvmBaseModel model, VerifyCodeModel target) {
        super(model);
        this.target = target;
    }

    @Override
    public void onSuccess(VerifyCodeModel.VerifyCodeBean result) {
        // An answer with no data sets uuid to null, replacing any uuid from an earlier request.
        target.uuid = result.data == null ? null : result.data.uuid;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure only logs, so the model keeps the uuid it had before.
        Logger.error("getVerifyCode: %s", throwable);
    }
}
