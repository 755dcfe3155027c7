package lib.app.core.main;

import com.brameza.mobilegroup.main.R;

/**
 * Ids of the main screen's views (activity_main_main).
 */
public final class ViewIds {
    public static final int mainViewPagerZJU = R.id.mainViewPagerZJU;
    public static final int mainBottomViewZJU = R.id.mainBottomViewZJU;
}
