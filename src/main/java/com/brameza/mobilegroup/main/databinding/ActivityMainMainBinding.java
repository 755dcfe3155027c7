/*
 * Holds the main screen layout's three views (the bottom menu, the root and the tab pager)
 * together with the view model variable; a concrete subclass supplies setViewModel.
 */
package com.brameza.mobilegroup.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView;

public abstract class ActivityMainMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomMenuView bottomMenuView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Set only through setViewModel; marked bindable so that the layout's expressions can read it.
     */
    @Bindable
    protected MainActivityViewModel viewModel;

    /**
     * The three views arrive already found in the inflated layout and are stored exactly as given.
     */
    public ActivityMainMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , BottomMenuView bottomMenuView, ConstraintLayout rootLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenuView = bottomMenuView;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete binding; null is allowed.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
