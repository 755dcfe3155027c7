/*
 * Declares the binding for the auth list layout: it holds the RecyclerView and a
 * CodeBarListViewModel variable, whose setter subclasses implement to mark the model dirty and
 * request a rebind.
 */
package com.brameza.mobilegroup.lib_main_home_auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListViewModel;

public abstract class FragmentAuthListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView authList;

    /**
     * The last value given to setViewModel, or null before any is set.
     */
    @Bindable
    protected CodeBarListViewModel mViewModel;

    public FragmentAuthListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView authList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authList = authList;
    }

    public abstract void setViewModel(@Nullable CodeBarListViewModel viewModel);

    @Nullable
    public CodeBarListViewModel getViewModel() {
        return mViewModel;
    }
}
