/*
 * Pairs a ViewPager2 with a BottomMenuView in two public final fields, set once by the
 * constructor, for use as a bottom-view click listener.
 */
package app.ui.menu;

import androidx.viewpager2.widget.ViewPager2;

import com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView;

public final class PagerMenuBinder implements BottomMenuView.BottomViewClickListener {
    public final ViewPager2 pager;
    public final BottomMenuView view;

    public PagerMenuBinder(ViewPager2 pager, BottomMenuView view) {
        this.pager = pager;
        this.view = view;
    }

}
