package app.core.common.home;

import com.brameza.mobilegroup.R;

/**
 * The ZJU title card's layout.
 */
public final class ZjuLayoutIds {
    public static final int layout_zju_top_title_view = R.layout.layout_zju_top_title_view;
}
