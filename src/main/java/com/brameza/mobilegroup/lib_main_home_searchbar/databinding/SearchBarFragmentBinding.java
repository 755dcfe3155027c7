/*
 * Abstract data binding for the search bar layout, holding eleven view references and the bound
 * SearchBarViewModel. Each view field is final and is assigned once in the constructor, so the
 * binding keeps pointing at the views it was built with. The view model is stored in mViewModel
 * through setViewModel, which a subclass must implement, and read back through getViewModel.
 */
package com.brameza.mobilegroup.lib_main_home_searchbar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarViewModel;

public abstract class SearchBarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgRestBusiness;
    @NonNull
    public final TextView cityNameView;
    @NonNull
    public final Toolbar visibilityView;
    @NonNull
    public final TextView weatherTextView;
    @NonNull
    public final TextView temperatureView;
    @NonNull
    public final FrameLayout weatherContainer;
    @NonNull
    public final ImageView searchBarDynamicAppIcon;
    @NonNull
    public final ConstraintLayout searchBarDynamicAppWeather;
    @NonNull
    public final ConstraintLayout businessContainer;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    public final TextView backgroundView;

    /**
     * Protected so the subclass can assign it in setViewModel. getViewModel returns null until it
     * has been set.
     */
    @Bindable
    protected SearchBarViewModel mViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged; the views follow in the
     * same order as their assignments below.
     */
    public SearchBarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgRestBusiness, TextView cityNameView, Toolbar visibilityView, TextView weatherTextView
            , TextView temperatureView, FrameLayout weatherContainer, ImageView searchBarDynamicAppIcon
            , ConstraintLayout searchBarDynamicAppWeather, ConstraintLayout businessContainer
            , ConstraintLayout searchContainer, TextView backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRestBusiness = imgRestBusiness;
        this.cityNameView = cityNameView;
        this.visibilityView = visibilityView;
        this.weatherTextView = weatherTextView;
        this.temperatureView = temperatureView;
        this.weatherContainer = weatherContainer;
        this.searchBarDynamicAppIcon = searchBarDynamicAppIcon;
        this.searchBarDynamicAppWeather = searchBarDynamicAppWeather;
        this.businessContainer = businessContainer;
        this.searchContainer = searchContainer;
        this.backgroundView = backgroundView;
    }

    /**
     * Must be supplied by a subclass; whatever it stores in mViewModel is what getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable SearchBarViewModel viewModel);

    @Nullable
    public SearchBarViewModel getViewModel() {
        return mViewModel;
    }
}
