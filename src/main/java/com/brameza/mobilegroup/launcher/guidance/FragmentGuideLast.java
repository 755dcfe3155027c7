/*
 * Shows the closing guide page. It fills the activity-shared LauncherVPViewModel with the school
 * name and a display text, and the start button ends the guide through finishGuide. Because that
 * view model is activity-scoped, values written here are also visible to the activity's other
 * fragments.
 */
package com.brameza.mobilegroup.launcher.guidance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.modules.base.binding.BindingConfig;
import lib.mobile.modules.base.config.SchoolConfig;
import lib.mobile.modules.launcher.Layout;
import lib.mobile.modules.launcher.Strings;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;

public class FragmentGuideLast extends BaseFragment {

    public LauncherVPViewModel viewModel;

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig config = new BindingConfig(Layout.fragment_guide_last, 7, viewModel);
        config.addBindingParam(3, new ClickHandler());
        return config;
    }

    @Override
    public void initData() {
        viewModel = getActivityViewModel(LauncherVPViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String schoolName = SchoolConfig.Holder.INSTANCE.getSchoolName();
        // A null name leaves whatever value the field already held.
        if (schoolName != null) {
            viewModel.schoolName.setValue(schoolName);
        }
        String showText = getString(Strings.launcher_school_show_text);
        // An empty resource string is skipped the same way, so the earlier value is kept.
        if (!TextUtils.isEmpty(showText)) {
            viewModel.showText.setValue(showText);
        }
    }

    public class ClickHandler {
        /**
         * Ends the guide and starts the app.
         */
        public void onStart(View view) {
            viewModel.finishGuide();
        }
    }
}
