/*
 * Fetches the Me page's info from the backend when load is called and publishes the response's
 * data part through meInfo. A success replaces the value and a failure only logs.
 */
package com.brameza.mobilegroup.main_me.pager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.api.ApiServiceFactory;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.MeInfoBean;

/**
 * The Me page's data: the user's account, the head banner and the functions, from the backend.
 */
public class MainMeViewModel extends ViewModel {
    /**
     * Stays empty until the first successful load. A response whose data is null publishes null.
     */
    public MutableLiveData<MeInfoBean.DataBean> meInfo = new MutableLiveData<>();

    public void load() {
        RequestManager.create(ApiServiceFactory.class).getMeInfo()
                .subscribe(new RequestTask(RequestManager.getInstance(), new ModelCallback<MeInfoBean>(null) {
                    @Override
                    public void onSuccess(MeInfoBean result) {
                        meInfo.setValue(result.data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed request leaves meInfo at its previous value, so observers see
                        // no change.
                        Logger.error("me info: " + throwable);
                    }
                }));
    }
}
