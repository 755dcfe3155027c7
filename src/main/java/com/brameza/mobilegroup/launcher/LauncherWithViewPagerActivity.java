/*
 * Runs the launch sequence: optional splash, guide and ad pages shown in turn in a view pager,
 * then a check that routes to school selection, the main screen for visitors, or a login web view.
 * onCreate links the view model's readiness flags to the launch state, registers the loading
 * overlay and a permission observer, and builds the page list once pagesReady is true. Each
 * pageFinished signal drops the first page until only one is left; after that, postLoginCheck
 * runs. postLoginCheck polls every 200 ms until school data is ready. The shared handler is
 * cleared on stop and destroy, and the activity finishes itself in onStop.
 */
package com.brameza.mobilegroup.launcher;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lib.mobile.modules.base.binding.BindingConfig;
import app.base.callback.LoadingCallback;
import app.shared.core.common.repository.AdGate;
import common.launch.LaunchState;
import app.main.modules.base.service.LoginService;
import app.common.service.NavigationService;
import app.common.session.AppSession;
import common.session.PreferenceHolder;
import launcher.page.PageChangeListener;
import lib.mobile.modules.launcher.guide.GuidanceFactory;
import app.logging.core.Logger;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.common.arouter.selectschool.ISelectSchoolService;
import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;
import com.brameza.mobilegroup.launcher.ad.AdFragment;
import com.brameza.mobilegroup.launcher.databinding.ActivityLauncherWithViewPagerBinding;
import com.brameza.mobilegroup.launcher.guidance.GuideFragment;
import com.brameza.mobilegroup.launcher.splash.SplashFragment;
import com.brameza.mobilegroup.launcher.viewpager.MainFragmentPagerAdapter;
import com.brameza.mobilegroup.launcher.viewpager.SwipeDisabledViewPager;

import pub.devrel.easypermissions.EasyPermissions;
import storage.KeyValueStore;
import storage.MissingKeyException;
import app.hms.util.HmsUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 启动页Activity，带ViewPager多页面
 **/
public class LauncherWithViewPagerActivity extends BaseActivity {

    public LauncherVPViewModel viewModel;
    public LoadService loadService;
    /**
     * Carries postLoginCheck and its retries; it is emptied in onStop and onDestroy.
     */
    public Handler handler = new Handler();

    /**
     * Either service may be null; postLoginCheck checks both before using them.
     */
    public NavigationService navigator = HmsUtils.loadService(NavigationService.class);
    public LoginService loginService = HmsUtils.loadService(LoginService.class);
    public SwipeDisabledViewPager viewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    public PrivacyAndPermissionInitializer privacyInitializer;

    @Override
    public void initView() {
        viewModel = getViewModel(LauncherVPViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchState launchState = HmsUtils.getLaunchState();
        // viewModel must already be set through initView by this point, or these reads throw a
        // NullPointerException.
        launchState.configPrepared = viewModel.configPrepared;
        launchState.schoolDataPrepared = viewModel.schoolDataPrepared;
        launchState.start();
        //全屏 沉浸标题栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .fullScreen(true)
                .init();
        // Registered on this activity; showLoadState switches it between the loading callback and
        // success.
        loadService = LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .setDefaultCallback(SuccessCallback.class)
                .build()
                .register(this);
        privacyInitializer = new PrivacyAndPermissionInitializer();
        // The observer's onCreate either requests the phone-state permission or calls prepare on
        // the view model directly.
        getLifecycle().addObserver(privacyInitializer);
        // A false value is ignored; the pages are built only when true arrives.
        viewModel.pagesReady.observe(this, aBoolean -> {
            if (!aBoolean) {
                return;
            }
            viewPager = ((ActivityLauncherWithViewPagerBinding) binding).vp;
            pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
            if (AppSession.getInstance().isSplashEnabled()) {
                Fragment splashFragment = new SplashFragment();
                pagerAdapter.fragments.add(splashFragment);
            } else {
                // With no splash page, the splash is marked finished at once.
                viewModel.splashFinished.setValue(true);
            }
            //检查添加引导页
            boolean hasShowedGuidance = AppSession.getInstance().preferences.getBoolean("guidance_has_showed", false);
            if (!hasShowedGuidance) {
                GuidanceFactory guidanceFactory = new GuidanceFactory();
                Fragment guideFragment = new GuideFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("guidanceFactory", guidanceFactory);
                guideFragment.setArguments(bundle);
                pagerAdapter.fragments.add(guideFragment);
            }

            //广告
            Logger.log("广告：" + AdGate.isAdEnabled());
            if (AdGate.isAdEnabled()) {
                Fragment adFragment = new AdFragment();
                pagerAdapter.fragments.add(adFragment);
            }
            // Pages are always in the order splash, guide, ad. With none of them, the pager is
            // never set and the login check runs straight away.
            if (pagerAdapter.fragments.size() == 0) {
                handler.post(postLoginCheck);
            } else {
                viewPager.setAdapter(pagerAdapter);
                // Each true value removes page 0. With splash, guide and ad, the first finish
                // leaves guide and ad, the second leaves ad, and the third, with one page left,
                // posts postLoginCheck.
                viewModel.pageFinished.observe(this, b -> {
                    if (b) {
                        List<Fragment> fragments = pagerAdapter.fragments;
                        if (fragments != null && fragments.size() <= 1) {
                            handler.post(postLoginCheck);
                            return;
                        }
                        //当前页结束，移除第一页
                        List<Fragment> remaining = pagerAdapter.fragments;
                        if (remaining != null && remaining.size() > 1) {
                            pagerAdapter.fragments.remove(0);
                            // Needed so the pager redraws with the new first page.
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }
                });
                viewPager.addOnPageChangeListener(new PageChangeListener(this));
            }
        });
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.activity_launcher_with_view_pager, 8, viewModel);
    }

    /**
     * Decides where the app goes after the launch pages, re-posting itself until school data is
     * ready.
     */
    public final Runnable postLoginCheck = new Runnable() {
        @Override
        public void run() {
            boolean selectSchoolEnabled = AppSession.getInstance().isSelectSchoolEnabled();
            KeyValueStore store = PreferenceHolder.getInstance().preferences;
            // A missing key keeps "false", so a user with no stored flag counts as not logged in.
            String loggedIn = "false";
            try {
                loggedIn = store.getString("user_has_logged_in");
            } catch (MissingKeyException ignored) {
            }
            boolean hasLoggedIn = "true".equals(loggedIn);
            // School selection wins when it is enabled and the user has not logged in; the loading
            // overlay is not shown on this path.
            if (selectSchoolEnabled && !hasLoggedIn) {
                HmsUtils.navigateToProvider(ISelectSchoolService.class, "/selectSchool/selectschool_service").selectSchool();
                overridePendingTransition(0, 0);
                return;
            }
            showLoadState(true);
            // getValue may still be null before the first value is set; both null and false lead
            // to a retry below.
            if (viewModel.schoolDataPrepared.getValue() != null && viewModel.schoolDataPrepared.getValue()) {
                Logger.log("yes：mViewModel.schoolDataPrepared.getValue()==null || !mViewModel.schoolDataPrepared.getValue()");
                // A visitor goes to the main screen when a navigator exists. Otherwise a toast is
                // shown and control falls through to the login web view.
                if (AppSession.getInstance().preferences.getBoolean("user_openapp_visitor", false)) {
                    // 游客
                    if (navigator != null) {
                        navigator.openMain(LauncherWithViewPagerActivity.this);
                        overridePendingTransition(0, 0);
                        return;
                    }
                    HmsUtils.showToast("Error:未找到MainActivity组件！");
                }
                if (loginService != null) {
                    loginService.openWebView(LauncherWithViewPagerActivity.this, HmsUtils.getLoginUrl(), "", true);
                    overridePendingTransition(0, 0);
                }
                return;
            }
            Logger.log("no：mViewModel.schoolDataPrepared.getValue()==null || !mViewModel.schoolDataPrepared.getValue()");
            // Posts itself again after 200 ms. For example, data that becomes ready after 1 second
            // takes about five retries. The loop stops only when a branch above returns or the
            // handler is cleared.
            handler.postDelayed(this, 200L);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending postLoginCheck so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // privacyInitializer is passed as a receiver so that EasyPermissions can deliver the
        // result to it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, privacyInitializer);
        Logger.log("TAG: onRequestPermissionsResult:permissions=" + Arrays.toString(permissions) + " grantResults=" + Arrays.toString(grantResults));
        if (!EasyPermissions.hasPermissions(this, privacyInitializer.permissions)) {
            Logger.log("TAG: 权限未全部申请成功，需要在使用到时再次申请权限！");
        }
        // prepare runs whether or not the permission was granted, so launch goes on either way.
        new ViewModelProvider(this).get(LauncherVPViewModel.class).prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any stop, including leaving for the next screen, clears pending checks, hides the
        // overlay and ends this activity.
        handler.removeCallbacksAndMessages(null);
        showLoadState(false);
        finish();
    }

    /**
     * 显示加载布局
     *
     * @param loading true-加载 false-关闭加载
     */
    public final void showLoadState(boolean loading) {
        Logger.log("showPD【" + loading + "】：mViewModel.schoolDataPrepared.getValue()==null || !mViewModel.schoolDataPrepared.getValue()");
        // True shows the loading callback; false shows the success state registered as the
        // default.
        if (loading) {
            loadService.showCallback(LoadingCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

}
