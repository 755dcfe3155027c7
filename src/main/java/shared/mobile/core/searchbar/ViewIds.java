/*
 * Copies of three view ids from the app module's R class, so code can reference them through this
 * class.
 */
package shared.mobile.core.searchbar;

import com.brameza.mobilegroup.R;

/**
 * The search bar's view ids.
 */
public final class ViewIds {
    public static final int searchBarDynamicAppWeather = R.id.searchBarDynamicAppWeather;
    public static final int searchBarDynamicAppIcon = R.id.searchBarDynamicAppIcon;
    public static final int imgRestBusiness = R.id.imgRestBusiness;
}
