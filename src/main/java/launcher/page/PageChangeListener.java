/*
 * Writes one log line per selected launcher page, naming the page index and the hosting activity's
 * class.
 */
package launcher.page;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import app.logging.core.Logger;

/**
 * Logs the launcher's page changes.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Activity activity;

    public PageChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based ViewPager indices.
        Logger.log("launcher page " + position + " of " + activity.getLocalClassName());
    }
}
