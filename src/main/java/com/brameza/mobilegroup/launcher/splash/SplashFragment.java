/*
 * Shows the splash screen and hands off to the launcher once the splash is finished. It marks the
 * splash as shown in the activity-scoped SplashViewModel, then reacts to the finished flag by
 * setting launched on LauncherVPViewModel and calling navigate.
 */
package com.brameza.mobilegroup.launcher.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.modules.base.binding.BindingConfig;
import lib.mobile.modules.launcher.Layout;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;

public class SplashFragment extends BaseFragment {
    public SplashViewModel viewModel;
    public LauncherVPViewModel vpViewModel;

    @Override
    public void initData() {
        viewModel = getActivityViewModel(SplashViewModel.class);
        vpViewModel = getActivityViewModel(LauncherVPViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.splashShown.setValue(true);
        // The value is ignored, and LiveData delivers an already-set value to a new observer, so a
        // view recreated after finished was set navigates again at once.
        viewModel.finished.observe(getViewLifecycleOwner(), b -> {
            vpViewModel.launched.setValue(true);
            vpViewModel.navigate();
        });
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(Layout.splash_fragment, 8, viewModel);
    }
}
