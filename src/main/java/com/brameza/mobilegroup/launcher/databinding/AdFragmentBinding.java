/*
 * Data binding base for ad_fragment. It holds the banner and countdown text views and a bindable
 * AdViewModel; AdFragment reaches adBanner through this type, and AdFragmentBindingImpl fills the
 * countdown text.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.common.viewmodel.AdViewModel;
import com.youth.banner.Banner;

public abstract class AdFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Banner adBanner;
    @NonNull
    public final TextView adCountDown;

    @Bindable
    public AdViewModel mVm;

    public AdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner adBanner, TextView adCountDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adCountDown = adCountDown;
    }
}
