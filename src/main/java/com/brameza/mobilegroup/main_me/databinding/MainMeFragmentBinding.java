/*
 * Binding for the Me page layout, with one bindable view model field, mVm; the fragment reaches
 * the included head and account rows through the concrete binding.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.main_me.pager.MainMeViewModel;

public abstract class MainMeFragmentBinding extends ViewDataBinding {

    @Bindable
    public MainMeViewModel mVm;

    public MainMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
