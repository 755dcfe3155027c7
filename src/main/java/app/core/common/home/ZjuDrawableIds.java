/*
 * Copies two drawable resource ids of the title card from the R class into constants other code
 * can reference.
 */
package app.core.common.home;

import com.brameza.mobilegroup.R;

/**
 * The ZJU title card's drawables.
 */
public final class ZjuDrawableIds {
    public static final int ic_base_placeholder = R.drawable.ic_base_placeholder;
    public static final int zju_home_bg = R.drawable.zju_home_bg;
}
