/*
 * Ends a payment-code node request: a success is stored through the cache model and then pushed to
 * the LiveData, while a failure is logged and the LiveData gets the cachedData given at
 * construction instead.
 */
package app.mobile.group.common.model;

import androidx.lifecycle.MutableLiveData;

import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

/**
 * Keeps the payment code's node and shows it; a failure shows no components (null).
 */
public class PaymentCodeRequest extends ModelCallback<SingleNodeInfoBean> {
    public final PaymentCodeModel cache;
    /**
     * Fallback value for onFailure; when it is null, observers receive null.
     */
    public final SingleNodeInfoBean cachedData;
    public final MutableLiveData<SingleNodeInfoBean> nodeInfo;

    public PaymentCodeRequest(PaymentCodeModel model, PaymentCodeModel cache, SingleNodeInfoBean cachedData,
                              MutableLiveData<SingleNodeInfoBean> nodeInfo) {
        super(model);
        this.cache = cache;
        this.cachedData = cachedData;
        this.nodeInfo = nodeInfo;
    }

    @Override
    public void onSuccess(SingleNodeInfoBean result) {
        cache.loadSuccess(result);
        // setValue must run on the main thread, which holds when RequestTask delivers this
        // callback, since it posts there.
        nodeInfo.setValue(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.error("payment code node: " + throwable);
        nodeInfo.setValue(cachedData);
    }
}
