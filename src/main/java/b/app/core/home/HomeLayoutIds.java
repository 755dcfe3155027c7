package b.app.core.home;

import com.brameza.mobilegroup.R;

/**
 * The home page's layouts.
 */
public final class HomeLayoutIds {
    public static final int refresh_point = R.layout.refresh_point;
}
