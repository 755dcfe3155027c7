package app.shared.core.common.ui.tab;

import lib.app.core.common.service.provider.FragmentProvider;

/**
 * The provider of the "首页" tab's page, found through HmsUtils.loadService.
 */
public interface ShouyeUserFragment extends FragmentProvider {
}
