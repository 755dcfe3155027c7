package app.shared.core.common.repository;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

import io.reactivex.disposables.Disposable;

/**
 * The menu's node information (kept under "menu_info") and the running mapping of the menu's tabs.
 */
public class MenuRepository extends MvvmBaseModel<SingleNodeInfoBean> {
    public Disposable disposable;

    public MenuRepository() {
        super("menu_info");
    }
}
