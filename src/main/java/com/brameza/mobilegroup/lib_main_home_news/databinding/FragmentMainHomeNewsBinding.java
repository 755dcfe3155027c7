/*
 * Declares the binding for the news fragment layout: it holds the newsLayout container, the
 * newsList RecyclerView and a NewsViewModel variable, whose setter subclasses implement to mark it
 * dirty and request a rebind.
 */
package com.brameza.mobilegroup.lib_main_home_news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.lib_main_home_news.NewsViewModel;

public abstract class FragmentMainHomeNewsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout newsLayout;
    @NonNull
    public final RecyclerView newsList;

    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected NewsViewModel mViewModel;

    public FragmentMainHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout newsLayout, RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsLayout = newsLayout;
        this.newsList = newsList;
    }

    public abstract void setViewModel(@Nullable NewsViewModel viewModel);

    @Nullable
    public NewsViewModel getViewModel() {
        return mViewModel;
    }
}
