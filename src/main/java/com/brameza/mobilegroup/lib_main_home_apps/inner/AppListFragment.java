/*
 * Binds the app list layout to AppListViewModel and fills it from the activity-scoped
 * MainActivityViewModel, so the appViewItem source is shared across the activity. Each non-null
 * emitted item is copied into the list view model and cached in ToolbarDataManager; a null
 * emission only hides the list.
 */
package com.brameza.mobilegroup.lib_main_home_apps.inner;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.group.apps.AppsLayout;
import lib.mobile.modules.base.binding.BindingConfig;
import lib.mobile.group.common.manager.ToolbarDataManager;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;

public class AppListFragment extends BaseFragment {

    public AppListViewModel listViewModel;
    public MainActivityViewModel mainViewModel;

    @Override
    public void initData() {
        listViewModel = getViewModel(AppListViewModel.class);
        mainViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mainViewModel.appViewItem.observe(getViewLifecycleOwner(), appItem ->{
            // INVISIBLE keeps the list's space in the layout, unlike the GONE start value set by
            // AppListViewModel.
            listViewModel.visibility.setValue(appItem!=null?View.VISIBLE:View.INVISIBLE);
            if (appItem!=null) {
                listViewModel.apps.setValue(appItem);
                ToolbarDataManager.getInstance().cache(appItem);
            }
        });
    }

    @Override
    public BindingConfig getBindingConfig() {
        // listViewModel is still null here unless initData has already run.
        return new BindingConfig(AppsLayout.fragment_main_home_apps_list,8,listViewModel);
    }
}
