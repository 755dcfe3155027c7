/*
 * Tests of the launch path: OneSplashActivity hands off to the launcher activity, which asks for
 * the phone-state permission and only then builds a pager of up to three pages: splash, guide and
 * ad. Each page is removed from the front of the list as it ends, and after the last one the app
 * moves on to another activity, such as the web login page for a new user. The stored
 * guidance_has_showed flag and the campus.splash_enabled and campus.ad_enabled system properties
 * leave pages out, so later tests start directly at the page they check. waitForPage polls until
 * the wanted page type is first in the adapter's list and has its view.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.session.AppSession;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.launcher.LauncherWithViewPagerActivity;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.launcher.R;
import com.brameza.mobilegroup.launcher.ad.AdFragment;
import com.brameza.mobilegroup.launcher.databinding.AdFragmentBinding;
import com.brameza.mobilegroup.launcher.guidance.GuideFragment;
import com.brameza.mobilegroup.launcher.guidance.GuidenceIndicatorView;
import com.brameza.mobilegroup.launcher.splash.SplashFragment;

import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

public class LaunchTest extends AppTestBase {

    /** From the launcher icon to the launcher screen, with the permission granted. */
    public LauncherWithViewPagerActivity startLauncher() throws Exception {
        // Launch the splash screen, follow the launcher activity it starts, then answer the
        // permission request, because the pages are built only after that answer.
        app.launch(OneSplashActivity.class);
        app.follow();
        app.grantAskedPermissions();
        return (LauncherWithViewPagerActivity) app.current();
    }

    public List<Fragment> pages(LauncherWithViewPagerActivity launcher) {
        return launcher.pagerAdapter.fragments;
    }

    public void waitForPage(LauncherWithViewPagerActivity launcher, Class<?> page) {
        // The failure message names the missing page type. The wait lasts up to 20 s because
        // earlier pages have to end first.
        assertTrue("no " + page.getSimpleName(), app.idleUntil(() -> !pages(launcher).isEmpty()
                && page.isInstance(pages(launcher).get(0)) && pages(launcher).get(0).getView() != null, 20_000));
    }

    @Test
    public void splashActivityStartsLauncherAndFinishesWhenHidden() {
        OneSplashActivity splash = app.launch(OneSplashActivity.class);
        // The splash screen starts the launcher at once but does not finish on its own.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(LauncherWithViewPagerActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(splash.isFinishing());
        // Only when the splash screen is paused and stopped, that is, hidden behind the launcher,
        // does it finish.
        app.controller.pause().stop();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherLoadsConfigurationAndSchoolData() throws Exception {
        app.launch(OneSplashActivity.class);
        LauncherWithViewPagerActivity launcher = (LauncherWithViewPagerActivity) app.follow();
        // Waits up to 10 s for both view-model flags to turn true; either one alone is not enough.
        assertTrue(app.idleUntil(() -> Boolean.TRUE.equals(launcher.viewModel.configPrepared.getValue())
                && Boolean.TRUE.equals(launcher.viewModel.schoolDataPrepared.getValue()), 10_000));
        assertEquals("示范大学", AppSession.getInstance().getCurrentSchool().uniName);
        // The public resource URL is saved in the session preferences, built on the backend's base
        // URL.
        assertEquals(AppDriver.backend.baseUrl() + "/public-resource",
                AppSession.getInstance().preferences.getString("user_avar_publicresource_url", null));
    }

    @Test
    public void pagesAreBuiltOnlyAfterThePhonePermissionAnswer() throws Exception {
        app.launch(OneSplashActivity.class);
        LauncherWithViewPagerActivity launcher = (LauncherWithViewPagerActivity) app.follow();
        // The first and only permission asked for is phone state.
        assertEquals("android.permission.READ_PHONE_STATE",
                shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // There is no adapter until the permission is answered.
        assertNull(launcher.pagerAdapter);
        app.grantAskedPermissions();
        List<Fragment> pages = pages(launcher);
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof SplashFragment);
        assertTrue(pages.get(1) instanceof GuideFragment);
        assertTrue(pages.get(2) instanceof AdFragment);
        // The pager refuses a touch-down, so the user cannot swipe between pages; they move on
        // only as each page ends.
        assertFalse(launcher.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void splashPageEndsWhenItsAnimationEnds() throws Exception {
        LauncherWithViewPagerActivity launcher = startLauncher();
        waitForPage(launcher, SplashFragment.class);
        // For the guide to be first, the splash page must have been removed, leaving guide and ad.
        waitForPage(launcher, GuideFragment.class);
        assertEquals(2, pages(launcher).size());
        assertEquals(Boolean.TRUE, launcher.viewModel.launched.getValue());
    }

    @Test
    public void guidePagesThroughAndItsStartControlEndsItForGood() throws Exception {
        LauncherWithViewPagerActivity launcher = startLauncher();
        waitForPage(launcher, GuideFragment.class);
        View guide = pages(launcher).get(0).getView();
        ViewPager pager = guide.findViewById(R.id.guidePager);
        GuidenceIndicatorView dots = guide.findViewById(R.id.guideIndicator);
        // Eight guide pages, with one indicator dot per page.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(8, dots.getChildCount());
        // Jumps straight to the last page without animation.
        pager.setCurrentItem(7, false);
        app.idle(100);
        assertTrue(dots.getChildAt(7).isSelected());
        // On the last page the next control is hidden, leaving the start control.
        assertEquals(View.GONE, guide.findViewById(R.id.guideNext).getVisibility());
        // The guide shows the school name loaded from the school data.
        assertEquals("示范大学", ((TextView) guide.findViewById(R.id.guideSchoolName)).getText().toString());

        guide.findViewById(R.id.guideStart).performClick();
        waitForPage(launcher, AdFragment.class);
        // Ending the guide stores the flag, so the guide never shows again.
        assertTrue(AppSession.getInstance().preferences.getBoolean("guidance_has_showed", false));

        // A second launch keeps only splash and ad, with the ad at index 1.
        LauncherWithViewPagerActivity again = startLauncher();
        assertEquals(2, pages(again).size());
        assertTrue(pages(again).get(1) instanceof AdFragment);
    }

    @Test
    public void adPageShowsTheBackendsAdAndEndsByItself() throws Exception {
        // With the splash page turned off and the guide already shown, the ad page comes first.
        System.setProperty("campus.splash_enabled", "false");
        prefs().edit().putBoolean("guidance_has_showed", true).apply();
        LauncherWithViewPagerActivity launcher = startLauncher();
        waitForPage(launcher, AdFragment.class);
        AdFragment ad = (AdFragment) pages(launcher).get(0);
        // The ad data comes from the backend asynchronously; it holds two ads.
        assertTrue(app.idleUntil(() -> ad.viewModel.adBeanLiveData.getValue() != null, 10_000));
        assertEquals(2, ad.viewModel.adBeanLiveData.getValue().data.size());
        TextView countDown = ((AdFragmentBinding) ad.binding).adCountDown;
        // The countdown starts at 8 s, and after 3 s of idle time it reads 5 s, so it ticks once a
        // second.
        assertEquals("8s", countDown.getText().toString());
        app.idle(3000);
        assertEquals("5s", countDown.getText().toString());
        // The result is not asserted; the wait just lets the countdown end and the launcher hand
        // off. The next line then checks that an activity was started.
        app.idleUntil(() -> app.current() != launcher || launcher.isFinishing(), 20_000);
        assertNotNull(app.follow());
    }

    @Test
    public void adBannerTapOpensTheAdsRedirectPage() throws Exception {
        System.setProperty("campus.splash_enabled", "false");
        prefs().edit().putBoolean("guidance_has_showed", true).apply();
        LauncherWithViewPagerActivity launcher = startLauncher();
        waitForPage(launcher, AdFragment.class);
        Banner banner = ((AdFragmentBinding) ((AdFragment) pages(launcher).get(0)).binding).adBanner;
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, and the item
        // view at the current position is the one to tap.
        RecyclerView items = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(app.idleUntil(() -> items.getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem()) != null, 10_000));
        items.getLayoutManager().findViewByPosition(banner.getViewPager2().getCurrentItem()).performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WebViewMainActivity.class.getName(), opened.getComponent().getClassName());
        // The ad opens a web page activity with the redirect URL for its appId and the ad's title
        // as extras.
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?appId=101&type=advertising", opened.getStringExtra("url"));
        assertEquals("新生入学指南", opened.getStringExtra("title"));
    }

    @Test
    public void newUserIsRoutedToTheLoginPage() throws Exception {
        // With both the splash and ad pages off and the guide already shown, the launcher has no
        // pages to show and routes straight on.
        System.setProperty("campus.splash_enabled", "false");
        System.setProperty("campus.ad_enabled", "false");
        prefs().edit().putBoolean("guidance_has_showed", true).apply();
        startLauncher();
        // Polls the current activity until it has started another activity.
        assertTrue(app.idleUntil(() -> shadowOf(app.current()).peekNextStartedActivity() != null, 10_000));
        WebViewMainActivity web = (WebViewMainActivity) app.follow();
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=login", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void indicatorDotsFollowTheCountAndPosition() {
        // A bare view on the splash activity's context, used to check the indicator alone.
        GuidenceIndicatorView dots = new GuidenceIndicatorView(app.launch(OneSplashActivity.class));
        dots.setCurrentPosition(2);
        // Calling setTotalPointCounts again with 4 leaves four dots, not seven, so each call
        // rebuilds the set of dots.
        dots.setTotalPointCounts(3);
        dots.setTotalPointCounts(4);
        assertEquals(4, dots.getChildCount());
        dots.setCurrentPosition(3);
        // Selection follows setCurrentPosition: only dot 3 is selected.
        assertTrue(dots.getChildAt(3).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
    }
}
