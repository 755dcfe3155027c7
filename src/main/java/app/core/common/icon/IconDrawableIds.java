/*
 * Holds the launcher icon's drawable resource id, copied from the R class.
 */
package app.core.common.icon;

import com.brameza.mobilegroup.R;

/**
 * App icons.
 */
public final class IconDrawableIds {
    public static final int ic_launcher = R.drawable.ic_launcher;
}
