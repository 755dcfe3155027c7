package lib.app.core.common.service.provider;

import androidx.fragment.app.Fragment;

/**
 * Gives the page of one bottom tab.
 */
public interface FragmentProvider {
    Fragment createFragment(boolean isShowReturn, String url, boolean isTabType);
}
