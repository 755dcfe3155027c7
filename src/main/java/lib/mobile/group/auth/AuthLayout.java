/*
 * Constants copying two layout resource ids from the app module's R class, so callers can
 * reference them through this holder.
 */
package lib.mobile.group.auth;

import com.brameza.mobilegroup.R;

/**
 * The home code bar's layouts.
 */
public final class AuthLayout {
    public static final int fragment_auth_list = R.layout.fragment_auth_list;
    public static final int auth_picture_title_view = R.layout.auth_picture_title_view;
}
