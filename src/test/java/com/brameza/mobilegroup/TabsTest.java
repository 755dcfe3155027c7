/*
 * Checks the main screen's hall, messages and Me tabs. tab() taps a bottom-bar item and returns
 * the ViewPager2 adapter's fragment at that index. host() places a fragment made directly by a tab
 * provider into a bare FragmentActivity. The hall and messages tabs are web view fragments,
 * checked by their last loaded URL. The Me page is read once its view model's meInfo is set: for a
 * signed-in user, for a visitor on the standalone Me screen, and with the backend unreachable.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.session.AppSession;
import app.core.common.me.MainMeViewIds;
import app.hms.util.HmsUtils;
import app.network.RequestManager;
import app.shared.core.common.ui.tab.DatingFragment;
import app.shared.core.common.ui.tab.WodeFragment;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main_hall.pager.MainHallFragment;
import com.brameza.mobilegroup.main_me.MainMeActivity;
import com.brameza.mobilegroup.main_me.databinding.MainMeFragmentBindingImpl;
import com.brameza.mobilegroup.main_me.pager.MainMeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The main screen's hall, messages and Me tabs, as a visitor reaches them on the main screen, whose
 * pages the tab providers make (HmsUtils.loadService(tab type).createFragment(...)).
 */
public class TabsTest extends AppTestBase {

    public Fragment host(Fragment page) {
        FragmentActivity screen = app.show(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        // commitNow attaches the fragment synchronously so its view exists on return; the idle
        // lets work it posted run.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.idle(100);
        return page;
    }

    /** The main screen's page of tab `index`, once a tap on the bottom bar showed it. */
    public Fragment tab(MainActivity main, int index) {
        ((ActivityMainMainBinding) main.binding).bottomMenuView.menuItemViews.get(index).performClick();
        // The 300 ms idle lets the pager switch pages before the adapter's fragment list is read.
        app.idle(300);
        // mFragments is indexed like the bottom bar's items, so index 1 is the hall, 2 the
        // messages tab and 3 the Me tab.
        return ((MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter()).mFragments.get(index);
    }

    public String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the Me page's answer (its functions list filled) and gives its view. */
    public View meLoaded(Fragment page) {
        // meInfo stays null until the Me request ends, so the figures below are read only after
        // it.
        assertTrue(app.idleUntil(() -> ((MainMeFragment) page).viewModel.meInfo.getValue() != null, 10_000));
        return page.getView();
    }

    @Test
    public void hallTabIsTheWebPageOfTheTabsUrl() throws Exception {
        WebViewFragment hall = (WebViewFragment) tab(startAsVisitor(), 1);
        // The hall tab's web fragment carries the flag "dating" and loads the backend's hall
        // redirect URL.
        assertEquals("dating", hall.flag);
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=hall",
                shadowOf(hall.webView).getLastLoadedUrl());

        // The hall provider called directly with (false, "", false) gives a MainHallFragment
        // titled "大厅" rather than a web page.
        Fragment own = host(HmsUtils.loadService(DatingFragment.class).createFragment(false, "", false));
        assertTrue(own instanceof MainHallFragment);
        assertEquals("大厅", text(own.getView(), R.id.mainHallTitle));
    }

    @Test
    public void messagesTabIsAWebPageThatTakesTheNoticeCount() throws Exception {
        MainActivity main = startAsVisitor();
        WebViewFragment messages = (WebViewFragment) tab(main, 2);
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=messages",
                shadowOf(messages.webView).getLastLoadedUrl());
        // The tab position is set to 2, the messages tab, before the count changes; the fragment
        // receives 3 as the string "3".
        main.mainViewModel.setTabPosition(2);
        main.mainViewModel.noticeCount.setValue(3);
        app.idle(100);
        assertEquals("3", messages.notices);
    }

    @Test
    public void meTabShowsTheSignedInUsersAccountBannerAndFunctions() throws Exception {
        // The token is stored before the main screen starts, so the Me tab loads as that user.
        prefs().edit().putString("saved_token", "token-2021001").apply();
        Fragment page = tab(startAsVisitor(), 3);
        View me = meLoaded(page);
        // Balance, points and coupon figures come from the backend's answer for that token.
        assertEquals("229.50", text(me, MainMeViewIds.mainMeRestMoney));
        assertEquals("20", text(me, MainMeViewIds.mainMeRestIntegration));
        assertEquals("2", text(me, MainMeViewIds.mainMeRestCoupon));
        assertEquals(2, ((MainMeFragmentBindingImpl) ((MainMeFragment) page).binding)
                .mboundView01.mainMeHeadBanner.getRealCount());
        LinearLayout functions = me.findViewById(MainMeViewIds.mainMeFunctions);
        // That user gets six function rows, the first named "校园卡".
        assertEquals(6, functions.getChildCount());
        assertEquals("校园卡", text(functions.getChildAt(0), MainMeViewIds.mainMeFunctionName));
    }

    @Test
    public void meScreenShowsAVisitorNoAccountAndOpensAFunctionsPage() throws Exception {
        MainMeActivity screen = app.show(MainMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMeActivity.class));
        // The standalone Me screen hosts the Me fragment in mainMeContainer.
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.mainMeContainer);
        View me = meLoaded(page);
        // A visitor sees "--" for the balance and three functions; the first opens the web page
        // for appId=3 titled "图书馆".
        assertEquals("--", text(me, MainMeViewIds.mainMeRestMoney));
        LinearLayout functions = me.findViewById(MainMeViewIds.mainMeFunctions);
        assertEquals(3, functions.getChildCount());
        functions.getChildAt(0).performClick();
        WebViewMainActivity web = (WebViewMainActivity) app.follow();
        assertNotNull(web);
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?appId=3&type=app",
                web.getIntent().getStringExtra("url"));
        assertEquals("图书馆", web.getIntent().getStringExtra("title"));
    }

    @Test
    public void meTabKeepsItsPlaceholdersWhenTheBackendIsDown() {
        // The request manager points at localhost port 1 so the Me request fails; finally resets
        // it for later tests.
        RequestManager.instance = new RequestManager("http://localhost:1");
        try {
            Fragment page = host(HmsUtils.loadService(WodeFragment.class).createFragment(false, "", false));
            // A "campus" log line starting with "me info: " is taken as the sign the failed load
            // has finished.
            assertTrue(app.idleUntil(() -> ShadowLog.getLogsForTag("campus").stream()
                    .anyMatch(log -> log.msg.startsWith("me info: ")), 10_000));
            // After the failure the placeholders remain: "--" for the balance and no function
            // rows.
            assertEquals("--", text(page.getView(), MainMeViewIds.mainMeRestMoney));
            assertEquals(0, ((LinearLayout) page.getView().findViewById(MainMeViewIds.mainMeFunctions)).getChildCount());
        } finally {
            RequestManager.instance = null;
        }
    }
}
