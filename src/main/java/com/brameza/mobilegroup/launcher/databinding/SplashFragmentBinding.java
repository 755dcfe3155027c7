/*
 * Declares the splash page's binding base, with the splash view model as its only bindable
 * variable; the subclass reads it to drive the logo animation.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.launcher.splash.SplashViewModel;

public abstract class SplashFragmentBinding extends ViewDataBinding {
    @Bindable
    public SplashViewModel mVm;

    public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
