package b.app.core.home;

import com.brameza.mobilegroup.R;

/**
 * The home page's drawables.
 */
public final class HomeDrawables {
    public static final int bg_main_home_top = R.drawable.bg_main_home_top;
}
