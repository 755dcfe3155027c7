/*
 * Copies of the launcher module's guide and splash layout ids, so code can reach them through this
 * class instead of R.
 */
package lib.mobile.modules.launcher;

import com.brameza.mobilegroup.launcher.R;

public final class Layout {
    public static final int fragment_guide = R.layout.fragment_guide;
    public static final int fragment_guide_last = R.layout.fragment_guide_last;
    public static final int fragment_guide_home = R.layout.fragment_guide_home;
    public static final int splash_fragment = R.layout.splash_fragment;
}
