package com.brameza.mobilegroup.lib_main_home_notice;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notice2.NoticeModel;

import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;

/**
 * The notice component's notices (their records typed for the list) and its visibility.
 */
public class NoticeViewModel extends ViewModel {
    public MutableLiveData<NoticeBean> notices = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public NoticeModel model = new NoticeModel();

    public NoticeViewModel() {
        // Hidden until the home input names a notice component.
        visibility.setValue(View.GONE);
    }
}
