package com.brameza.mobilegroup.lib_main_home_news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.config.ServerConfig;
import app.common.api.ApiServiceFactory;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.news.NewsMessageCallback;
import app.news.NewsModel;
import lib.mobile.modules.base.binding.BindingConfig;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;

/**
 * The home tab's news component ("news"): while the home input has it, the school's news from the
 * backend scroll in its ticker; no news hides the ticker.
 */
public class NewsFragment extends BaseFragment {

    public NewsViewModel viewModel;
    public MainActivityViewModel activityViewModel;

    @Override
    public void initData() {
        viewModel = getViewModel(NewsViewModel.class);
        activityViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.fragment_main_home_news, 8, viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each item (the menu's home input, again on every refresh) asks the backend anew.
        activityViewModel.newsItem.observe(getViewLifecycleOwner(), newsItem -> {
            viewModel.visibility.setValue(newsItem != null ? View.VISIBLE : View.GONE);
            if (newsItem != null) {
                NewsModel model = viewModel.model;
                RequestManager.create(ApiServiceFactory.class).getNews(ServerConfig.getInstance().get("uni_id"))
                        .subscribe(new RequestTask(RequestManager.getInstance(), new NewsMessageCallback(model, model, viewModel.news)));
            }
        });
    }
}
