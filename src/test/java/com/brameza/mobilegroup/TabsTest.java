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
import app.shared.core.common.ui.tab.DongtaiFragment;
import app.shared.core.common.ui.tab.WodeFragment;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.brameza.mobilegroup.main_hall.pager.MainHallFragment;
import com.brameza.mobilegroup.main_me.MainMeActivity;
import com.brameza.mobilegroup.main_me.databinding.MainMeFragmentBindingImpl;
import com.brameza.mobilegroup.main_me.pager.MainMeFragment;

import lib.app.core.base.event.EventMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The main screen's hall, messages and Me tabs, each made by its provider as the main screen
 * makes it (HmsUtils.loadService(tab type).createFragment(...)) and hosted in a screen.
 */
public class TabsTest extends AppTestBase {

    public Fragment host(Fragment page) {
        FragmentActivity screen = app.show(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.idle(100);
        return page;
    }

    public String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the Me page's answer (its functions list filled) and gives its view. */
    public View meLoaded(Fragment page) {
        assertTrue(app.idleUntil(() -> ((MainMeFragment) page).viewModel.meInfo.getValue() != null, 10_000));
        return page.getView();
    }

    @Test
    public void hallTabIsTheWebPageOfTheTabsUrl() {
        String url = HmsUtils.toRedirectUrl("hall/index");
        WebViewFragment hall = (WebViewFragment) host(
                HmsUtils.loadService(DatingFragment.class).createFragment(true, url, false));
        assertEquals("dating", hall.flag);
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=hall/index",
                shadowOf(hall.webView).getLastLoadedUrl());

        Fragment own = host(HmsUtils.loadService(DatingFragment.class).createFragment(false, url, false));
        assertTrue(own instanceof MainHallFragment);
        assertEquals("大厅", text(own.getView(), R.id.mainHallTitle));
    }

    @Test
    public void messagesTabIsAWebPageThatTakesTheNoticeCount() {
        String url = HmsUtils.toRedirectUrl("message/list");
        Fragment page = host(HmsUtils.loadService(DongtaiFragment.class).createFragment(true, url, false));
        assertEquals(url, shadowOf(((WebViewFragment) page).webView).getLastLoadedUrl());
        EventMessage message = new EventMessage();
        message.target = "menu_dongtai";
        message.action = "setNotices";
        message.value = "3";
        ((BaseFragment) page).onEvent(message);
        assertEquals("3", ((WebViewFragment) page).notices);
    }

    @Test
    public void meTabShowsTheSignedInUsersAccountBannerAndFunctions() {
        AppSession.getInstance().preferences.edit().putString("saved_token", "token-2021001").apply();
        Fragment page = host(HmsUtils.loadService(WodeFragment.class).createFragment(false, "", false));
        View me = meLoaded(page);
        assertEquals("229.50", text(me, MainMeViewIds.mainMeRestMoney));
        assertEquals("20", text(me, MainMeViewIds.mainMeRestIntegration));
        assertEquals("2", text(me, MainMeViewIds.mainMeRestCoupon));
        assertEquals(2, ((MainMeFragmentBindingImpl) ((MainMeFragment) page).binding)
                .mboundView01.mainMeHeadBanner.getRealCount());
        LinearLayout functions = me.findViewById(MainMeViewIds.mainMeFunctions);
        assertEquals(6, functions.getChildCount());
        assertEquals("校园卡", text(functions.getChildAt(0), MainMeViewIds.mainMeFunctionName));
    }

    @Test
    public void meScreenShowsAVisitorNoAccountAndOpensAFunctionsPage() throws Exception {
        MainMeActivity screen = app.show(MainMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainMeActivity.class));
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.mainMeContainer);
        View me = meLoaded(page);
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
        RequestManager.instance = new RequestManager("http://localhost:1");
        try {
            Fragment page = host(HmsUtils.loadService(WodeFragment.class).createFragment(false, "", false));
            assertTrue(app.idleUntil(() -> ShadowLog.getLogsForTag("campus").stream()
                    .anyMatch(log -> log.msg.startsWith("me info: ")), 10_000));
            assertEquals("--", text(page.getView(), MainMeViewIds.mainMeRestMoney));
            assertEquals(0, ((LinearLayout) page.getView().findViewById(MainMeViewIds.mainMeFunctions)).getChildCount());
        } finally {
            RequestManager.instance = null;
        }
    }
}
