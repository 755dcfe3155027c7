package com.brameza.mobilegroup.base.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.hms.util.HmsUtils;
import app.push.vendor.PushManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brameza.mobilegroup.push.modulemanager.HXYXMainService;
import com.brameza.mobilegroup.selectschool.SelectSchoolService;

/**
 * The application; it also owns the view models shared by every screen.
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {
    public static BaseApplication instance;
    public static Context context;

    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        HmsUtils.context = this;
        // The router, and the routes of this build's providers (no annotation processor adds them).
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(SelectSchoolService.ROUTES);
        startPush();
    }

    /**
     * Registers with the push of the phone's vendor, picked by its brand, and starts the push service.
     */
    public void startPush() {
        PushManager.instance = new PushManager();
        if (PushManager.instance.vendor != null) {
            PushManager.instance.vendor.initialize(this);
        }
        startService(new Intent(this, HXYXMainService.class));
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * A view model kept for the whole app, the same instance every screen gets from an
     * application-scoped provider.
     */
    public ViewModel getViewModel(Class<? extends ViewModel> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this)).get(modelClass);
    }
}
