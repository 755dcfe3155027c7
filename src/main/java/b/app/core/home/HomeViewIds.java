package b.app.core.home;

import com.brameza.mobilegroup.R;

/**
 * The view ids of the home page's pull header (refresh_point).
 */
public final class HomeViewIds {
    public static final int srl_classics_arrow = R.id.srl_classics_arrow;
    public static final int srl_classics_update = R.id.srl_classics_update;
    public static final int srl_classics_progress = R.id.srl_classics_progress;
    public static final int srl_classics_title = R.id.srl_classics_title;
    public static final int progressbar = R.id.progressbar;
}
