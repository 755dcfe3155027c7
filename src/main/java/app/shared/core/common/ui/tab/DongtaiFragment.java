package app.shared.core.common.ui.tab;

import lib.app.core.common.service.provider.FragmentProvider;

/**
 * The provider of the "消息" tab's page, found through HmsUtils.loadService.
 */
public interface DongtaiFragment extends FragmentProvider {
}
