/*
 * Declares the home app grid's binding base: the RecyclerView it fills and the app-list view model
 * that supplies its items. The view model is set only through the subclass's setViewModel, which
 * also marks the binding dirty, and is read back with getViewModel.
 */
package com.brameza.mobilegroup.lib_main_home_apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.lib_main_home_apps.inner.AppListViewModel;

public abstract class FragmentMainHomeAppsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appList;

    @Bindable
    protected AppListViewModel mViewModel;

    public FragmentMainHomeAppsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView appList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
    }

    public abstract void setViewModel(@Nullable AppListViewModel viewModel);

    @Nullable
    public AppListViewModel getViewModel() {
        return mViewModel;
    }
}
