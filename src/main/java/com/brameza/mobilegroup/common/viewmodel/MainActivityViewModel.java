/*
 * Backs the main screen's tabs. The constructor builds the repositories and registers four tab
 * keys to fragment classes. loadMenu starts two requests, shows cached menu data first unless
 * forced, and hands menuData to its callback. A PageInput set on rawInput passes through
 * distinctUntilChanged and then eight map transformations, each picking the BarItem for one key.
 * onCleared stops the message repository's subscription.
 */
package com.brameza.mobilegroup.common.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.ui.tab.DatingFragment;
import app.shared.core.common.ui.tab.DongtaiFragment;
import app.shared.core.common.ui.tab.ShouyeUserFragment;
import app.shared.core.common.ui.tab.WodeFragment;
import app.shared.core.common.bean.BarItem;
import app.shared.core.common.bean.PageInput;
import app.shared.core.common.repository.ConfigRepository;
import app.shared.core.common.repository.MainRepository;
import app.shared.core.common.repository.MenuCache;
import app.shared.core.common.repository.MenuCallback;
import app.shared.core.common.repository.MenuLoadCallback;
import app.shared.core.common.repository.MenuRepository;
import app.shared.core.common.repository.MessageRepository;
import app.common.api.ApiServiceFactory;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import lib.app.core.common.service.provider.FragmentProvider;
import shared.mobile.app.common.model.MenuDataModel;

import com.brameza.mobilegroup.base.unpeek.UnPeekLiveData;
import com.brameza.mobilegroup.common.nettestapi.bean.CurrentThemeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MainActivityViewModel extends ViewModel {

    public MainRepository repository;
    public MenuRepository menuRepository;
    public MenuCache menuCache;
    /**
     * Static, so every instance shares it. Each constructor puts the same four keys again, which
     * replaces their values without adding entries.
     */
    public static HashMap<String, Class<? extends FragmentProvider>> fragmentClasses = new HashMap<>();
    public MessageRepository messageRepository;

    public MutableLiveData<List<MenuDataModel>> tabList = new MutableLiveData<>();
    public MutableLiveData<PageInput> rawInput = new MutableLiveData<>();

    /**
     * Passes a PageInput on only when it is not equal to the previous one, so setting the same
     * input again does not rerun the eight lookups below.
     */
    public LiveData<PageInput> distinctInput = Transformations.distinctUntilChanged(rawInput);

    /**
     * The item is null when the key is absent. Matching is exact, so "seachBar" must equal
     * item.key character for character.
     */
    public LiveData<BarItem> searchBarItem = Transformations.map(distinctInput, data -> findBarItem(data, "seachBar"));
    public LiveData<BarItem> codeBarItem = Transformations.map(distinctInput, data -> findBarItem(data, "codeBar"));
    public LiveData<BarItem> appViewItem = Transformations.map(distinctInput, data -> findBarItem(data, "appViewUser"));
    public LiveData<BarItem> bannerItem = Transformations.map(distinctInput, data -> findBarItem(data, "bannerViewUser"));
    public LiveData<BarItem> noticeItem = Transformations.map(distinctInput, data -> findBarItem(data, "noticeUser"));
    public LiveData<BarItem> newsItem = Transformations.map(distinctInput, data -> findBarItem(data, "news"));
    public LiveData<BarItem> userInfoItem = Transformations.map(distinctInput, data -> findBarItem(data, "userInfo"));
    public LiveData<BarItem> messageItem = Transformations.map(distinctInput, data -> findBarItem(data, "message"));
    public MutableLiveData<Integer> currentTab = new MutableLiveData<>(0);
    public MutableLiveData<MenuBean3> menuData = new MutableLiveData<>();  //获取菜单信息，驱动ui
    public ObservableBoolean loading = new ObservableBoolean();
    public MutableLiveData<Boolean> refreshEnabled = new MutableLiveData<>();
    public MutableLiveData<CurrentThemeBean> themeData = new MutableLiveData<>();
    public MutableLiveData<Boolean> menuLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> pageState = new MutableLiveData<>();  //当前页面状态
    public MutableLiveData<Integer> tabPosition = new MutableLiveData<>();    //当前tab在tabList中的下标
    public MutableLiveData<Integer> noticeCount = new MutableLiveData<>();
    public final UnPeekLiveData<Object> menuLoadedEvent = new UnPeekLiveData<>();
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public ConfigRepository configRepository;

    /**
     * Uses setValue, so the ViewModel must be created on the main thread, because LiveData throws
     * otherwise. loading and refreshEnabled start true, and themeData holds a new
     * CurrentThemeBean.
     */
    public MainActivityViewModel() {
        loading.set(true);
        repository = new MainRepository();
        menuRepository = new MenuRepository();
        menuCache = new MenuCache();
        refreshEnabled.setValue(true);
        themeData.setValue(new CurrentThemeBean());
        messageRepository = new MessageRepository();
        configRepository = new ConfigRepository();

        fragmentClasses.put("shouyeUser", ShouyeUserFragment.class);
        fragmentClasses.put("dating", DatingFragment.class);
        fragmentClasses.put("dongtai", DongtaiFragment.class);
        fragmentClasses.put("wode", WodeFragment.class);
    }


    /**
     * Scans group.items in order and returns the first item whose key equals key. It returns null
     * when group or items is null, items is empty or nothing matches. pageInput itself must not be
     * null.
     */
    public final BarItem findBarItem(PageInput pageInput, String key) {
        if (pageInput.group != null
                && pageInput.group.items != null && pageInput.group.items.size() > 0) {
            for (BarItem item : pageInput.group.items) {
                if (TextUtils.equals(item.key, key)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * forceRefresh true forces a refresh and skips showing the cache first. Two independent
     * requests start: menu info via MenuCallback, then the menu itself via MenuLoadCallback.
     */
    public void loadMenu(boolean forceRefresh) {

        MenuRepository menuRepository = this.menuRepository;
        // The menu info request is subscribed with a RequestTask that wraps MenuCallback. Nothing
        // here waits for it, so its result does not gate the menu request below.
        Observable infoCall = RequestManager.create(ApiServiceFactory.class).getMenuInfo();
        RequestManager infoManager = RequestManager.getInstance();
        MenuCallback menuCallback = new MenuCallback(menuRepository, menuRepository);
        infoCall.subscribe(new RequestTask(infoManager, menuCallback));

        MenuCache menuCache = this.menuCache;
        MutableLiveData<MenuBean3> menuData = this.menuData;
        Logger.log("tryGetMenu3");
        // Read once: the same value may be shown at once and is also handed to MenuLoadCallback.
        MenuBean3 cachedData = menuCache.getCachedData();
        // 非强制刷新时先展示缓存
        if (!forceRefresh && cachedData != null) {
            menuData.setValue(cachedData);
        }
        Observable menuCall = RequestManager.create(ApiServiceFactory.class).getMenu("user", "app");
        RequestManager menuManager = RequestManager.getInstance();
        // MenuLoadCallback is the only object here given menuData, so any update to menuData from
        // this request goes through it.
        MenuLoadCallback loadCallback = new MenuLoadCallback(menuCache, menuCache, cachedData, menuData);
        menuCall.subscribe(new RequestTask(menuManager, loadCallback));
    }

    /**
     * Runs when the ViewModel is discarded. Disposing the message subscription keeps its work from
     * continuing after the screen is gone.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        MessageRepository messageRepository = this.messageRepository;
        Disposable disposable = messageRepository.disposable;
        // disposable may be null; it is only touched when present and not yet disposed.
        if (disposable != null && !disposable.isDisposed()) {
            messageRepository.disposable.dispose();
        }
    }

    /**
     * Sets tabPosition before pageState, so pageState observers triggered by the second setValue
     * already read the new index. Both calls require the main thread.
     */
    public void setTabPosition(int position) {
        tabPosition.setValue(position);
        pageState.setValue(2);
    }

    /**
     * Hands an event of the main screen to whoever observes it (menuLoadedEvent: the menu's tabs
     * and home input are set).
     */
    public static class EventDispatcher {
        /**
         * setValue delivers synchronously to active observers, so dispatch must be called on the
         * main thread.
         */
        public <T> void dispatch(MutableLiveData<T> event, T value) {
            event.setValue(value);
        }
    }

}
