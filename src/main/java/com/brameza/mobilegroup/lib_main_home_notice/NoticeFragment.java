package com.brameza.mobilegroup.lib_main_home_notice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.config.ServerConfig;
import app.common.api.ApiServiceFactory;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.notice2.NoticeCallback;
import app.notice2.NoticeModel;
import lib.mobile.modules.base.binding.BindingConfig;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;

/**
 * The home tab's notice component ("noticeUser"): while the home input has it, the school's notices
 * from the backend, each in the list item of its show type.
 */
public class NoticeFragment extends BaseFragment {

    public NoticeViewModel viewModel;
    public MainActivityViewModel activityViewModel;

    @Override
    public void initData() {
        viewModel = getViewModel(NoticeViewModel.class);
        activityViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.fragment_main_home_notice, 8, viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each item (the menu's home input, again on every refresh) asks the backend anew.
        activityViewModel.noticeItem.observe(getViewLifecycleOwner(), noticeItem -> {
            viewModel.visibility.setValue(noticeItem != null ? View.VISIBLE : View.GONE);
            if (noticeItem != null) {
                NoticeModel model = viewModel.model;
                RequestManager.create(ApiServiceFactory.class).getNotices(ServerConfig.getInstance().get("uni_id"))
                        .subscribe(new RequestTask(RequestManager.getInstance(), new NoticeCallback(model, model, viewModel.notices)));
            }
        });
    }
}
