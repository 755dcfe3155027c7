/*
 * Copy of one launcher-module string resource id, read through this class.
 */
package lib.mobile.modules.launcher;

import com.brameza.mobilegroup.launcher.R;

public final class Strings {
    public static final int launcher_school_show_text = R.string.launcher_school_show_text;
}
