package app.shared.core.common.ui.tab;

import lib.app.core.common.service.provider.FragmentProvider;

/**
 * The provider of the "我的" tab's page, found through HmsUtils.loadService.
 */
public interface WodeFragment extends FragmentProvider {
}
