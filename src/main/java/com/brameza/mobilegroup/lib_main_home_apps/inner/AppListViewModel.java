package com.brameza.mobilegroup.lib_main_home_apps.inner;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lib.mobile.group.common.bean.ToolbarBean;

public class AppListViewModel extends ViewModel {
    public MutableLiveData<ToolbarBean> apps = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public AppListViewModel() {
        // Starts GONE, so the list takes no space until the first item or null arrives.
        visibility.setValue(View.GONE);
    }

}
