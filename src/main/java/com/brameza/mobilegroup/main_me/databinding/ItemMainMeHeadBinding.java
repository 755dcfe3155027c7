/*
 * Holds the Me page's head row: a single banner view, which MainMeFragment gives a click listener
 * and an image adapter over the answer's banners.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class ItemMainMeHeadBinding extends ViewDataBinding {
    @NonNull
    public final Banner mainMeHeadBanner;

    public ItemMainMeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner mainMeHeadBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainMeHeadBanner = mainMeHeadBanner;
    }
}
