package shared.mobile.core.searchbar;

import com.brameza.mobilegroup.R;

/**
 * The search bar's drawables.
 */
public final class DrawableIds {
    public static final int ic_scan = R.drawable.ic_scan;
}
