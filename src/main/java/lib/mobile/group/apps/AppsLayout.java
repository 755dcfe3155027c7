/*
 * Constants copying two layout resource ids from the app module's R class, so callers can
 * reference them through this holder.
 */
package lib.mobile.group.apps;

import com.brameza.mobilegroup.R;

/**
 * The home app grid's layouts.
 */
public final class AppsLayout {
    public static final int fragment_main_home_apps_list = R.layout.fragment_main_home_apps_list;
    public static final int item_main_home_app = R.layout.item_main_home_app;
}
