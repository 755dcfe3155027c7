/*
 * Fetches ads of one type from the backend into a LiveData, and has a static switch read from
 * ServerConfig's ad_enabled flag. The request goes through RequestTask, so the result is set on
 * the main thread.
 */
package app.shared.core.common.repository;

import androidx.lifecycle.MutableLiveData;

import app.base.config.ServerConfig;
import app.common.api.ApiServiceFactory;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;

/**
 * The ads of one kind ("1" the start page's) from the backend, and whether the app shows an ad
 * page at all.
 */
public class AdGate {
    public final String type;

    public AdGate(String type) {
        this.type = type;
    }

    public static boolean isAdEnabled() {
        return ServerConfig.getInstance().getFlag("ad_enabled");
    }

    public void load(MutableLiveData<AdBean> target) {
        RequestManager.create(ApiServiceFactory.class).getAds(type)
                .subscribe(new RequestTask(RequestManager.getInstance(), new ModelCallback<AdBean>(null) {
                    @Override
                    public void onSuccess(AdBean result) {
                        target.setValue(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure only logs; the target keeps whatever value it had.
                        Logger.error("ads " + type + ": " + throwable);
                    }
                }));
    }
}
