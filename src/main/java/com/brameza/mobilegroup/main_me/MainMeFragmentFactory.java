package com.brameza.mobilegroup.main_me;

import androidx.fragment.app.Fragment;

import app.shared.core.common.ui.tab.WodeFragment;

import com.brameza.mobilegroup.main_me.pager.MainMeFragment;

/**
 * The Me tab's page: the app's own Me page (the tab's URL is not used).
 */
public class MainMeFragmentFactory implements WodeFragment {
    @Override
    public Fragment createFragment(boolean isShowReturn, String url, boolean isTabType) {
        return new MainMeFragment();
    }
}
