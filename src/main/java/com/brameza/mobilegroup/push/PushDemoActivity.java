package com.brameza.mobilegroup.push;

import app.base.config.PushConfig;
import app.base.device.DeviceInfo;
import app.push.vendor.PushManager;
import app.push.vendor.XiaomiPush;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.base.base.BaseActivity;

import lib.mobile.modules.base.binding.BindingConfig;

/**
 * Shows this phone's push: its model, the vendor's push it uses and the token that push gave it.
 * Xiaomi's push handler refreshes it while it is open.
 */
public class PushDemoActivity extends BaseActivity {
    public PushDemoViewModel viewModel;

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.activity_push_demo, 7, viewModel);
    }

    @Override
    public void initView() {
        viewModel = getViewModel(PushDemoViewModel.class);
        XiaomiPush.activity = this;
        refresh();
    }

    public void refresh() {
        viewModel.firstText.setValue(DeviceInfo.getInstance().getModel());
        PushManager manager = PushManager.instance;
        viewModel.secondText.setValue(manager == null || manager.vendor == null ? "" : manager.vendor.getClass().getSimpleName());
        viewModel.thirdText.setValue(PushConfig.getInstance().getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (XiaomiPush.activity == this) {
            XiaomiPush.activity = null;
        }
    }
}
