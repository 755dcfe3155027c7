package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.common.session.AppSession;

import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main_home.MainHomeFragment;
import com.brameza.mobilegroup.main_home.pageruniversal.MainHomeComponentsParentLayout;

import org.junit.Test;

/** The home tab's page as a visitor or a signed-in user reaches it from the app's start. */
public class HomeTest extends AppTestBase {

    public SharedPreferences prefs() {
        return AppSession.getInstance().preferences;
    }

    /** From the launcher icon, with no start pages, to the main screen as a visitor. */
    public MainActivity startAsVisitor() throws Exception {
        System.setProperty("campus.splash_enabled", "false");
        System.setProperty("campus.ad_enabled", "false");
        prefs().edit().putBoolean("guidance_has_showed", true).putBoolean("user_openapp_visitor", true).apply();
        app.launch(OneSplashActivity.class);
        app.follow();
        app.grantAskedPermissions();
        assertTrue(app.idleUntil(() -> shadowOf(app.current()).peekNextStartedActivity() != null, 10_000));
        return (MainActivity) app.follow();
    }

    /** The home tab's page once it shows the menu's components. */
    public MainHomeFragment home(MainActivity main) {
        assertTrue(app.idleUntil(() -> {
            Fragment page = page(main, 0);
            return page != null && page.getView() != null && ((MainHomeFragment) page).parentLayout.contentLayout.footerView != null;
        }, 10_000));
        app.idle(200);
        return (MainHomeFragment) page(main, 0);
    }

    public Fragment page(MainActivity main, int index) {
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        return pages == null || pages.mFragments.size() <= index ? null : pages.mFragments.get(index);
    }

    @Test
    public void visitorSeesTheHomePage() throws Exception {
        MainActivity main = startAsVisitor();
        MainHomeFragment home = home(main);
        MainHomeComponentsParentLayout page = home.parentLayout;
        assertNotNull(page);
        app.screenshot("home-test");
    }
}
