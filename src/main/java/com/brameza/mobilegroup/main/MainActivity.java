/*
 * Hosts the main screen: it gets its view models, registers lifecycle helpers and observers, then
 * starts the first menu load. Each menuData emission becomes bottom tabs in tabList, from the
 * server menu or from four built-in defaults. The same emission becomes the home page input in
 * rawInput, after which the view model dispatches its menu-loaded event. Shared-view-model flags
 * and refresh events feed back into a loading flag, into the bottom bar's payment-code button and
 * into new loadMenu calls.
 */
package com.brameza.mobilegroup.main;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.notice2.BindingAdapters;
import app.shared.core.common.bean.PageInput;
import app.shared.core.common.refresh.RefreshType;
import app.shared.core.common.repository.MenuRepository;
import lib.mobile.modules.base.binding.BindingConfig;
import shared.mobile.app.common.init.AppInitializer;
import app.common.session.AppSession;
import shared.mobile.app.common.model.MenuDataModel;
import shared.mobile.app.common.model.converter.CombinedIndexConverter;
import shared.mobile.app.common.model.converter.LegacyIndexConverter;
import shared.mobile.app.common.repository.MenuItemMapper;
import shared.mobile.app.common.repository.MenuSuccessConsumer;

import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.nettestapi.bean.MenuBean2;
import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedMenuListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.StructureInfoBean;
import com.brameza.mobilegroup.common.refresh.RefreshPartManager;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.brameza.mobilegroup.lib_shortcut.ShortcutsCreator;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main.update.UpdateApkManager;
import com.brameza.mobilegroup.push.PushDeepLinkTransferActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends BaseActivity {
    public MainActivityViewModel mainViewModel;
    public SharedViewModel sharedViewModel;


    /**
     * The layout id, variable id and mainViewModel are handed to the base binding setup, so
     * mainViewModel has to be assigned by the time this is read.
     */
    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(com.brameza.mobilegroup.main.R.layout.activity_main_main, 8, mainViewModel);
    }

    @Override
    public void initView() {
        // Activity-scoped view model that owns the menu repository, the tab list and the page
        // input.
        mainViewModel = getViewModel(MainActivityViewModel.class);
        // Application-scoped provider so the shared view model outlives this activity
        if (appViewModelProvider == null) {
            // The application context is used as the ViewModelStoreOwner below, which requires
            // BaseApplication to be one.
            BaseApplication applicationContext = (BaseApplication) getApplicationContext();
            Application application = getApplication();
            if (application == null) {
                throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
            }
            // The factory is created only once and reused for later providers.
            if (factory == null) {
                factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
            }
            ViewModelProvider.Factory currentFactory = factory;
            appViewModelProvider = new ViewModelProvider(applicationContext, currentFactory);
        }
        sharedViewModel = appViewModelProvider.get(SharedViewModel.class);
    }


    @Override
    public void onBackPressed() {
        // When not logged in, back press only raises the loading flag and stays on this screen;
        // otherwise it exits the app.
        if (!sharedViewModel.loggedIn.getValue()) {
            mainViewModel.menuLoading.setValue(true);
            return;
        }
        Utils.exitApp(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Debug builds only: logs and toasts the current session user. The intent is built solely
        // to log its URI form and is never started.
        if (Utils.isDebugBuild()) {
            UserInfoBean userInfo = AppSession.getInstance().getUserInfo();
            Logger.log("当前用户：" + userInfo);

            Logger.log("<paymentCod>getCampusCards: kk: " + userInfo);
            HmsUtils.showToast(userInfo == null ? "欢迎使用*无用户信息*" : "当前用户：" + userInfo);

            Intent intent = new Intent(this, PushDeepLinkTransferActivity.class);
            Logger.log("uri=" + intent.toUri(Intent.URI_INTENT_SCHEME));
        }

        // The shortcut and refresh managers are shared singletons, while the update manager is
        // created anew for each onCreate.
        getLifecycle().addObserver(ShortcutsCreator.Holder.INSTANCE);
        getLifecycle().addObserver(new UpdateApkManager());
        getLifecycle().addObserver(RefreshPartManager.Holder.INSTANCE);

        // The generated binding type is needed so the observers below can reach bottomMenuView.
        ActivityMainMainBinding binding = (ActivityMainMainBinding) this.binding;

        //加载初始化组件
        AppInitializer.instance.init();

        //监听菜单数据的变化
        mainViewModel.menuData.observe(this, menuData -> {
            // Local aliases for the view model's repository and tab list, which both branches
            // below use.
            MainActivityViewModel viewModel = mainViewModel;
            MenuRepository repository = viewModel.repository;
            MutableLiveData tabList = viewModel.tabList;
            // A newer menu drops the mapping still running for the one before it.
            if (repository.disposable != null && !repository.disposable.isDisposed()) {
                repository.disposable.dispose();
            }
            Object data;
            StructureInfoBean structureInfo;
            List<CombinedMenuListBean> combinedMenuList;
            // Each check assigns the next level as it goes, so the mapping branch runs only with a
            // non-empty combinedMenuList.
            if (menuData != null && (data = menuData.data) != null
                    && (structureInfo = ((MenuBean3.DataBean) data).structureInfo) != null
                    && (combinedMenuList = structureInfo.combinedMenuList) != null && combinedMenuList.size() != 0) {
                // Map the menu items off the main thread and publish the list on the main thread
                List menuList = ((MenuBean3.DataBean) menuData.data).structureInfo.combinedMenuList;
                MenuSuccessConsumer onSuccess = new MenuSuccessConsumer(repository, tabList);
                // Each item is converted by MenuItemMapper on the io scheduler and collected into
                // one list (initial capacity 16). The list is delivered on the main thread to
                // MenuSuccessConsumer, which holds the repository and tabList.
                Disposable observer = Observable.<CombinedMenuListBean>fromIterable(menuList).map(new MenuItemMapper(repository))
                        .toList(16)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onSuccess);
                // Keeping the subscription lets the check at the top of this observer cancel it
                // when the next menu arrives.
                repository.disposable = observer;
            } else {
                // Fall back to the default bottom tabs
                ArrayList list = new ArrayList<>();
                // Defaults are published synchronously, so the bar gets tabs even when the menu is
                // missing or its list is empty.
                list.add(new MenuDataModel(true, "shouyeUser", -1, "首页", "shouye", "", "", "", ""));
                list.add(new MenuDataModel(true, "dating", -1, "大厅", "dating", "", "", "", ""));
                list.add(new MenuDataModel(true, "dongtai", -1, "消息", "xiaoxi", "", "", "", ""));
                list.add(new MenuDataModel(true, "wode", -1, "我的", "wode", "", "", "", ""));
                tabList.setValue(list);
                // No menu at all: there is no home entry to look for below.
                if (menuData == null || menuData.data == null || menuData.data.structureInfo == null
                        || menuData.data.structureInfo.combinedMenuList == null) return;
            }

            MutableLiveData<PageInput> rawInput = viewModel.rawInput;
            // This runs after either branch (when the menu has a list) and reads the same list path again.
            Iterator<CombinedMenuListBean> iterator = ((MenuBean3.DataBean) menuData.data).structureInfo.combinedMenuList
                    .iterator();
            CombinedMenuListBean homeMenu;
            // Linear search for the first entry whose indexCode is "shouyeUser". For [dating,
            // shouyeUser] the second item is taken; with no match, or an empty list, homeMenu ends
            // as null.
            do {
                if (!iterator.hasNext()) {
                    homeMenu = null;
                    break;
                }
                homeMenu = iterator.next();
            } while (!homeMenu.indexCode.equals("shouyeUser"));
            PageInput index = new PageInput();
            MenuBean3.DataBean dataBean = (MenuBean3.DataBean) menuData.data;
            index.updateTime = dataBean.updateTime;
            int nodeId = dataBean.structureInfo.nodeId;
            // The converter is picked by the runtime type of the entry: legacy entries use
            // LegacyIndexConverter and all others, a null homeMenu included, use
            // CombinedIndexConverter.
            index.group = (Object) homeMenu instanceof MenuBean2.DataBean.ZbaseAppIndexEntityListBean
                    ? new LegacyIndexConverter().convert(homeMenu) : new CombinedIndexConverter().convert(homeMenu);
            // rawInput is published before the loaded event is dispatched, so handlers of that
            // event see the new page input.
            rawInput.setValue(index);
            viewModel.eventDispatcher.dispatch(viewModel.menuLoadedEvent, null);
        });
        // Mirrors every shared refresh flag value into this screen's menuLoading.
        sharedViewModel.refreshFlag.observe(this, flag -> mainViewModel.menuLoading.setValue(flag));
        // The flag's value is not read: any emission simulates a tap on the payment-code button.
        // The null check covers bottom-bar layouts that have no such button.
        sharedViewModel.loadingFlag.observe(this, flag -> {
            ImageView paymentCodeView = binding.bottomMenuView.paymentCodeView;
            if (paymentCodeView != null) {
                paymentCodeView.performClick();
            }
        });
        mainViewModel.currentTab.observe(this, currentDest -> {
            //底部滑动动画
            binding.bottomMenuView.animate().translationY(currentDest).setDuration(1000);
        });
        RefreshPartManager.Holder.INSTANCE.refreshLiveData.observe(MainActivity.this, new Observer() {
            @Override
            public void onChanged(Object o) {
                RefreshType refreshEvent = (RefreshType) o;
                // Any refresh event triggers a menu reload with true, while the first load below
                // passes false.
                mainViewModel.loadMenu(true);
            }
        });

        BindingAdapters.initPaymentCode(null);
        // The initial load runs after every observer is registered.
        mainViewModel.loadMenu(false);

    }

}
