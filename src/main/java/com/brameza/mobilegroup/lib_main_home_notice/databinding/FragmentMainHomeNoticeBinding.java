/*
 * Abstract data binding for the notice fragment layout, holding the layout's list view and the
 * bound NoticeViewModel. The model is stored by the subclass's setViewModel and read back here
 * through getViewModel.
 */
package com.brameza.mobilegroup.lib_main_home_notice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.lib_main_home_notice.NoticeViewModel;

public abstract class FragmentMainHomeNoticeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView noticeList;

    @Bindable
    protected NoticeViewModel mViewModel;

    public FragmentMainHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView noticeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeList = noticeList;
    }

    /**
     * Implemented by FragmentMainHomeNoticeBindingImpl, which stores the model in mViewModel and
     * marks it dirty for a rebind.
     */
    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

    @Nullable
    public NoticeViewModel getViewModel() {
        return mViewModel;
    }
}
