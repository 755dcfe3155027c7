package com.brameza.mobilegroup.lib_main_home_news;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.news.NewsModel;

import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;

import java.util.List;

/**
 * The news component's records (the ticker's lines) and its visibility.
 */
public class NewsViewModel extends ViewModel {
    public MutableLiveData<List<AppMessageBean.DataBean.RecordsBean>> news = new MutableLiveData<>();
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public NewsModel model = new NewsModel();

    public NewsViewModel() {
        // Hidden until the home input names a news component.
        visibility.setValue(View.GONE);
    }
}
