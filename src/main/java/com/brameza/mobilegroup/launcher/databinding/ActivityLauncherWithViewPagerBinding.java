/*
 * Data binding base for the launcher's pager screen. It exposes the SwipeDisabledViewPager and a
 * bindable LauncherVPViewModel; ActivityLauncherWithViewPagerBindingImpl maps the views and
 * handles the variable.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;
import com.brameza.mobilegroup.launcher.viewpager.SwipeDisabledViewPager;

public abstract class ActivityLauncherWithViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final SwipeDisabledViewPager vp;

    @Bindable
    public LauncherVPViewModel mVm;

    public ActivityLauncherWithViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwipeDisabledViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vp = vp;
    }
}
