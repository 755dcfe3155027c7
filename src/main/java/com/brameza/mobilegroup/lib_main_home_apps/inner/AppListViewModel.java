/*
 * Holds the app-list state that AppListFragment writes and its layout binds: the current BarItem,
 * and a visibility constant that starts as GONE.
 */
package com.brameza.mobilegroup.lib_main_home_apps.inner;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.bean.BarItem;

public class AppListViewModel extends ViewModel {
    public MutableLiveData<BarItem> apps = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public AppListViewModel() {
        visibility.setValue(View.GONE);
    }

}
