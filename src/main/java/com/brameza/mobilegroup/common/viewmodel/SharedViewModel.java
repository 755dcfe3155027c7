/*
 * Holds screen-level flags as LiveData: login state starting true, global refresh, loading and
 * bottom visibility, plus one BarItem.
 */
package com.brameza.mobilegroup.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.bean.BarItem;

import com.brameza.mobilegroup.base.base.BaseApplication;

public class SharedViewModel extends ViewModel {

    public MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(true);  //是否登录
    public MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>();  // 是否需要全局刷新
    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>(); //控制bottom可见性
    public MutableLiveData<BarItem> barLiveData = new MutableLiveData<>();

    /**
     * Returns whatever BaseApplication.getViewModel gives for this class, cast to SharedViewModel,
     * so callers need no activity or fragment.
     */
    public static SharedViewModel getInstance() {
        return (SharedViewModel) BaseApplication.instance.getViewModel(SharedViewModel.class);
    }

}
