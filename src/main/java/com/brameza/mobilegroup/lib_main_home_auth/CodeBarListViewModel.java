/*
 * Holds the state that CodeBarListFragment writes and its fragment_auth_list layout binds: the
 * current BarItem, and a visibility constant that starts as GONE.
 */
package com.brameza.mobilegroup.lib_main_home_auth;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.bean.BarItem;

public class CodeBarListViewModel extends ViewModel {
    public MutableLiveData<BarItem> result = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public CodeBarListViewModel() {
        visibility.setValue(View.GONE);
    }

}
