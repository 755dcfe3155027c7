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
import app.shared.core.common.ui.tab.TabFragment;
import app.shared.core.common.ui.tab.WodeFragment;
import app.shared.core.common.bean.BarItem;
import app.shared.core.common.bean.PageInput;
import app.shared.core.common.bean.TabItem;
import app.shared.core.common.repository.ConfigRepository;
import app.shared.core.common.repository.MainRepository;
import app.shared.core.common.repository.MenuCache;
import app.shared.core.common.repository.MenuCallback;
import app.shared.core.common.repository.MenuLoadCallback;
import app.shared.core.common.repository.MenuRepository;
import app.shared.core.common.repository.MessageRepository;
import app.shared.core.common.api.service.ApiServiceFactory;
import app.shared.core.network.RequestManager;
import app.shared.core.network.observer.RequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.CurrentThemeBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;

import f.a.e_2;
import f.a.m.b_2;

import java.util.HashMap;
import java.util.List;

public class MainActivityViewModel extends ViewModel {

    public MainRepository repository;
    public MenuRepository menuRepository;
    public MenuCache menuCache;
    /**
     * Static map shared by every instance; each constructor puts the same four tab keys again,
     * replacing equal entries.
     */
    public static HashMap<String, Class<? extends TabFragment>> fragmentClasses = new HashMap<>();
    public MessageRepository messageRepository;

    public MutableLiveData<List<TabItem>> tabList = new MutableLiveData<>();
    public MutableLiveData<PageInput> rawInput = new MutableLiveData<>();

    /**
     * Drops a PageInput equal to the previous one, so the bar mappings below recompute only when
     * the input changes.
     */
    public LiveData<PageInput> distinctInput = Transformations.distinctUntilChanged(rawInput);

    /**
     * Each mapping picks one BarItem by exact key from the same input; a missing key yields null.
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
    public ConfigRepository configRepository;

    public MainActivityViewModel() {
        loading.set(true);
        repository = new MainRepository();
        menuRepository = new MenuRepository();
        menuCache = new MenuCache();
        // setValue calls here mean construction must happen on the main thread.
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
     * Returns the first item whose key equals the given key, or null when group, items or a match
     * is absent; pageInput must not be null.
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
     * menuVersion true forces a refresh and skips showing the cache first. Two independent
     * requests start: menu info via MenuCallback, then the menu itself via MenuLoadCallback.
     */
    public void loadMenu(boolean menuVersion) {

        MenuRepository menuRepository = this.menuRepository;
        e_2 infoCall = RequestManager.create(ApiServiceFactory.class).getMenuInfo();
        RequestManager infoManager = RequestManager.getInstance();
        MenuCallback menuCallback = new MenuCallback(menuRepository, menuRepository);
        // The info request does not gate the menu request below; both are in flight together.
        infoCall.a(new RequestTask(infoManager, menuCallback));

        MenuCache menuCache = this.menuCache;
        MutableLiveData<MenuBean3> menuData = this.menuData;
        b.p.a.e_2.a("tryGetMenu3");
        // Read before the request so the same cached value reaches MenuLoadCallback along with
        // menuData.
        MenuBean3 cachedData = menuCache.getCachedData();
        // 非强制刷新时先展示缓存
        if (!menuVersion && cachedData != null) {
            // setValue here means loadMenu must be called on the main thread.
            menuData.setValue(cachedData);
        }
        e_2 menuCall = RequestManager.create(ApiServiceFactory.class).getMenu("user", "app");
        RequestManager menuManager = RequestManager.getInstance();
        MenuLoadCallback loadCallback = new MenuLoadCallback(menuCache, menuCache, cachedData, menuData);
        menuCall.a(new RequestTask(menuManager, loadCallback));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        MessageRepository messageRepository = this.messageRepository;
        b_2 disposable = messageRepository.disposable;
        // disposable may be null; it is only touched when present and c() returns false.
        if (disposable != null && !disposable.c()) {
            messageRepository.disposable.b();
        }
    }

    /**
     * Sets the tab index and moves pageState to 2; both use setValue, so call on the main thread.
     */
    public void setTabPosition(int position) {
        tabPosition.setValue(position);
        pageState.setValue(2);
    }

}
