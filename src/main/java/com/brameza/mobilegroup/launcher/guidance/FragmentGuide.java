/*
 * Shows one guide page and lets the user skip the rest. The page's GuidanceItem arrives as the
 * "configEx" argument, and onViewCreated copies it into this fragment's FragmentGuideViewModel for
 * the layout to bind. Skipping calls finishGuide on the activity-scoped LauncherVPViewModel.
 */
package com.brameza.mobilegroup.launcher.guidance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.modules.base.binding.BindingConfig;
import lib.mobile.modules.launcher.Layout;
import lib.mobile.modules.launcher.guide.GuidanceItem;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;

public class FragmentGuide extends BaseFragment {

    public FragmentGuideViewModel viewModel;

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig config = new BindingConfig(Layout.fragment_guide, 7, viewModel);
        config.addBindingParam(3, new ClickHandler());
        return config;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(FragmentGuideViewModel.class);
    }

    public class ClickHandler {
        /**
         * Skips the rest of the guide.
         */
        public void onSkip(View view) {
            // Uses the activity's view model, so skipping ends the guide through the same call as
            // the start button on the final page.
            getActivityViewModel(LauncherVPViewModel.class).finishGuide();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pages built without this argument leave config empty instead of failing.
        if(getArguments() != null && getArguments().containsKey("configEx")){
            viewModel.config.setValue((GuidanceItem) getArguments().getSerializable("configEx"));
        }
    }
}
