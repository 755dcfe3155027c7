package com.brameza.mobilegroup.lib_main_home_auth;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lib.mobile.group.common.bean.ToolbarBean;

public class CodeBarListViewModel extends ViewModel {
    public MutableLiveData<ToolbarBean> result = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public CodeBarListViewModel() {
        // Hidden and taking no space until the fragment receives its first code-bar item.
        visibility.setValue(View.GONE);
    }

}
