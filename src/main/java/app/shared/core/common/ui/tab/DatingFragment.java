package app.shared.core.common.ui.tab;

import lib.app.core.common.service.provider.FragmentProvider;

/**
 * The provider of the "大厅" tab's page, found through HmsUtils.loadService.
 */
public interface DatingFragment extends FragmentProvider {
}
