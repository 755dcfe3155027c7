package com.brameza.mobilegroup.main_home;

import androidx.fragment.app.Fragment;

import app.shared.core.common.ui.tab.ShouyeUserFragment;

/**
 * The home tab's page: the app's own home page (the tab's URL is not used).
 */
public class MainHomeFragmentFactory implements ShouyeUserFragment {
    @Override
    public Fragment createFragment(boolean isShowReturn, String url, boolean isTabType) {
        return new MainHomeFragment();
    }
}
