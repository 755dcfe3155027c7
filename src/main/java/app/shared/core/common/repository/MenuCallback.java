/*
 * Receives a menu node-info response and stores it through MenuRepository.loadSuccess; a failure
 * is only logged.
 */
package app.shared.core.common.repository;

import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

/**
 * Keeps the backend's menu node information in the repository.
 */
public class MenuCallback extends ModelCallback<SingleNodeInfoBean> {
    public final MenuRepository repository;

    /**
     * model goes to the base class and repository is where results are stored; callers may pass
     * the same object for both.
     */
    public MenuCallback(MenuRepository model, MenuRepository repository) {
        super(model);
        this.repository = repository;
    }

    @Override
    public void onSuccess(SingleNodeInfoBean result) {
        repository.loadSuccess(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.error("menu info: " + throwable);
    }
}
