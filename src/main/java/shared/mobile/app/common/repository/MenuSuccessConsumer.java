package shared.mobile.app.common.repository;

import androidx.lifecycle.MutableLiveData;

import app.shared.core.common.repository.MenuRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

import shared.mobile.app.common.model.MenuDataModel;

/**
 * Shows the mapped tabs; runs on the main thread.
 */
public class MenuSuccessConsumer implements Consumer<List<MenuDataModel>> {
    public final MenuRepository repository;
    public final MutableLiveData<List<MenuDataModel>> tabList;

    public MenuSuccessConsumer(MenuRepository repository, MutableLiveData<List<MenuDataModel>> tabList) {
        this.repository = repository;
        this.tabList = tabList;
    }

    @Override
    public void accept(List<MenuDataModel> tabs) {
        tabList.setValue(tabs);
    }
}
