/*
 * Robolectric tests that drive the app from launch into the main screen and check the home tab's
 * page. They cover which component views the cached menu puts in the fixed top area and in the
 * scrolling column, and what a pull or a long pull to the second level does to the bottom bar and
 * the shared login flag. They also check how the title card and its name plate are filled from
 * stored session data. Every test reaches the page through home, which polls the view pager's
 * first fragment until its content column has its footer. openSecondLevel builds on home, and
 * startAsVisitor, prefs and the app driver are inherited from AppTestBase.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.shared.core.common.bean.ToolbarAction;
import app.shared.core.common.repository.MenuCache;
import app.shared.core.common.repository.MenuLoadCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedComponentListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.lib_main_home_personnameplate.PersonNamePlatePopView;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarFragment;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.main_home.MainHomeFragment;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.main_home.pageruniversal.MainHomeComponentsParentLayout;
import com.brameza.mobilegroup.main_home.pageruniversal.ZjuTopTitleView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.List;
import java.util.Set;

/** The home tab's page as a visitor or a signed-in user reaches it from the app's start. */
public class HomeTest extends AppTestBase {

    /** The home tab's page once it shows the menu's components (a page other than `old`). */
    public MainHomeFragment home(MainActivity main, Fragment old) {
        // Polls for up to 10 s. Requiring a page other than old lets a caller wait for the adapter
        // to swap in a rebuilt fragment after a menu reload, and the footer check waits until the
        // content column has been filled, since the footer comes after the components.
        assertTrue(app.idleUntil(() -> {
            Fragment page = page(main);
            return page != null && page != old && page.getView() != null
                    && ((MainHomeFragment) page).parentLayout.contentLayout.footerView != null;
        }, 10_000));
        // Gives work posted after the footer appears time to run before the caller reads sizes,
        // children and translations.
        app.idle(300);
        return (MainHomeFragment) page(main);
    }

    public Fragment page(MainActivity main) {
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        // Null while the adapter is unset or still empty, which the polling in home treats as not
        // ready yet. Index 0 is the home tab.
        return pages == null || pages.mFragments.isEmpty() ? null : pages.mFragments.get(0);
    }

    public View bottomBar(MainActivity main) {
        return ((ActivityMainMainBinding) main.binding).bottomMenuView;
    }

    /** The page with its second level opened by a long pull. */
    public MainHomeFragment openSecondLevel(MainActivity main) throws Exception {
        MainHomeFragment home = home(main, null);
        MainHomeComponentsParentLayout page = home.parentLayout;
        // The drag covers the page's whole height, much farther than a plain refresh pull, so the
        // refresh layout goes on into its TwoLevel state.
        app.drag(page.refreshLayout, page.getHeight());
        assertTrue(app.idleUntil(() -> page.refreshLayout.getState() == RefreshState.TwoLevel, 5_000));
        // Lets the opening animation run out, so the bottom bar's translation and the second
        // level's alpha read their final values.
        app.idle(1200);
        return home;
    }

    @Test
    public void visitorSeesTheBackendsComponentsInTheirAreas() throws Exception {
        MainHomeComponentsParentLayout page = home(startAsVisitor(), null).parentLayout;
        // The keys are the menu's component codes: the search bar is the only component in the
        // fixed top area, and the rest scroll.
        assertEquals(Set.of("seachBar"), page.quickContentLayout.componentViews.keySet());
        assertEquals(Set.of("codeBar", "appViewUser", "noticeUser", "news"), page.contentLayout.componentViews.keySet());
        SmartComponentView searchBar = (SmartComponentView) page.quickContentLayout.componentViews.get("seachBar");
        assertTrue(searchBar.fragment instanceof SearchBarFragment);
        // The search fragment's view is hosted inside its SmartComponentView wrapper, and that
        // wrapper sits directly in the top area.
        assertSame(searchBar, searchBar.fragment.getView().getParent());
        assertSame(page.quickContentLayout, searchBar.getParent());
        // the scrolling column: code bar, apps, notices, news in the menu's order, then the footer
        ViewGroup column = page.contentLayout.container;
        // Four components plus the footer; the children run codeBar 0, appViewUser 1, noticeUser
        // 2, news 3, footer 4.
        assertEquals(5, column.getChildCount());
        assertSame(page.contentLayout.componentViews.get("codeBar"), column.getChildAt(0));
        assertSame(page.contentLayout.componentViews.get("news"), column.getChildAt(3));
        // The menu's background image is stored in the preferences as a full URL built on the
        // backend's base URL.
        assertEquals(AppDriver.backend.baseUrl() + "/public-resource/public/home/bg.png",
                prefs().getString("background_image_url", null));
        // The menu's pullModule component is what turns the second level on. The last test removes
        // it and gets isUseTwoLevel false.
        assertTrue(page.isUseTwoLevel);
        assertTrue(page.twoLevelLayout.fragment.isAdded());
    }

    @Test
    public void aPullReloadsTheMenuAndEveryComponent() throws Exception {
        MainActivity main = startAsVisitor();
        MainHomeFragment home = home(main, null);
        MenuBean3 shown = main.mainViewModel.menuData.getValue();
        // Starts the refresh the same way a user's pull would.
        home.parentLayout.refreshLayout.autoRefresh();
        // The pull stretches the background image, so a scale above 1.05 shows the pull animation
        // is running.
        assertTrue(app.idleUntil(() -> home.parentLayout.backgroundImage.getScaleY() > 1.05f, 5_000));
        // An identity check: the reload posts a new MenuBean3 object even when its content matches
        // the old one.
        assertTrue(app.idleUntil(() -> main.mainViewModel.menuData.getValue() != shown, 10_000));
        // Passing the old fragment makes home wait for the page rebuilt from the reloaded menu.
        MainHomeComponentsParentLayout page = home(main, home).parentLayout;
        assertEquals(Set.of("codeBar", "appViewUser", "noticeUser", "news"), page.contentLayout.componentViews.keySet());
    }

    @Test
    public void aLongPullOpensTheSearchPageAndSlidesTheBottomBarAway() throws Exception {
        MainActivity main = startAsVisitor();
        MainHomeComponentsParentLayout page = openSecondLevel(main).parentLayout;
        // Opening the second level slides the bottom bar 100 dp down; the tolerance is half a
        // pixel.
        assertEquals(HmsUtils.dpToPx(100), bottomBar(main).getTranslationY(), 0.5f);
        // While the second level is open, the shared loggedIn flag is false. MainScreenTest shows
        // that back then stays in the app instead of finishing the activity.
        assertEquals(Boolean.FALSE, SharedViewModel.getInstance().loggedIn.getValue());
        assertEquals(1f, page.twoLevelLayout.getAlpha(), 0.01f);
        WebViewFragment search = (WebViewFragment) page.twoLevelLayout.fragment;
        // The second level's web page loads the backend's redirect URL with url=search.
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=search",
                shadowOf(search.webView).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheSecondLevelAndBringsTheBottomBarBack() throws Exception {
        MainActivity main = startAsVisitor();
        MainHomeComponentsParentLayout page = openSecondLevel(main).parentLayout;
        main.onBackPressed();
        // Back makes the refresh layout leave TwoLevel and return to None.
        assertTrue(app.idleUntil(() -> page.refreshLayout.getState() == RefreshState.None, 5_000));
        app.idle(1200);
        // Closing restores the bottom bar, the shared flag and the second level's transparency,
        // and the activity keeps running.
        assertEquals(0f, bottomBar(main).getTranslationY(), 0.5f);
        assertEquals(Boolean.TRUE, SharedViewModel.getInstance().loggedIn.getValue());
        assertEquals(0f, page.twoLevelLayout.getAlpha(), 0.01f);
        assertFalse(main.isFinishing());
    }

    @Test
    public void theZjuTitleCardShowsTheSignedInUsersCardAndNamePlate() throws Exception {
        // Stores what the login page leaves behind: a token, the logged-in flag as the string
        // "true", and the user-info JSON with a name and student number. The app then starts with
        // these preferences.
        prefs().edit().putString("saved_token", "token-zhang-san").putString("user_has_logged_in", "true")
                .putString("user_info", "{\"code\":0,\"data\":{\"uniId\":1001,\"user\":{\"name\":\"张三\",\"sno\":\"20210001\"}}}").apply();
        MainActivity main = startAsVisitor();
        // Waits up to 20 s for the session to have fetched this user's card data, which the title
        // view reads.
        assertTrue(app.idleUntil(() -> AppSession.getInstance().getCardType("张三") != null, 20_000));
        // Built directly rather than taken from the page; the assertions right after construction
        // show it fills its texts from the session at once.
        ZjuTopTitleView title = new ZjuTopTitleView(main);
        assertEquals("张三", title.nameText.getText().toString());
        assertEquals("20210001", title.numberText.getText().toString());
        assertEquals("示范大学校园卡", title.cardTypeText.getText().toString());
        assertEquals("/public/cards/card-bg.png", AppSession.getInstance().getBgPath("张三"));

        ((ViewGroup) main.getWindow().getDecorView()).addView(title);
        title.bindedAppIcon.performClick();
        app.idle(100);
        PersonNamePlatePopView plate = title.namePlatePopView;
        assertSame(main.getWindow().getDecorView(), plate.getParent());
        assertEquals("张三", ((TextView) plate.findViewById(R.id.personNamePlateName)).getText().toString());
    }

    @Test
    public void theZjuTitleCardsIconOpensTheNamePlateWithTheCardsAction() throws Exception {
        MainActivity main = startAsVisitor();
        ZjuTopTitleView title = new ZjuTopTitleView(main);
        // A fresh action object, so the identity check below proves the plate received this exact
        // instance.
        title.toolbarAction = new ToolbarAction();
        ((ViewGroup) main.getWindow().getDecorView()).addView(title);
        title.bindedAppIcon.performClick();
        app.idle(100);
        assertSame(title.toolbarAction, title.namePlatePopView.toolbarAction);
        assertSame(main.getWindow().getDecorView(), title.namePlatePopView.getParent());
    }

    @Test
    public void aMenuWithoutASecondLevelLetsTheLayerRiseToRestOnAFastScroll() throws Exception {
        MainActivity main = startAsVisitor();
        MainHomeFragment first = home(main, null);
        // Reads the menu cached during startup, so the change below starts from what the backend
        // sent.
        MenuBean3 menu = new MenuCache().getCachedData();
        List<CombinedComponentListBean> components = menu.data.structureInfo.combinedMenuList.get(0).combinedComponentList;
        // Dropping the pullModule components turns off the second level.
        components.removeIf(component -> component.comCode.equals("pullModule"));
        // Feeds the edited menu in as if the backend had answered, which posts it to menuData and
        // makes the main screen rebuild the home page.
        new MenuLoadCallback(main.mainViewModel.menuCache, main.mainViewModel.menuCache, null, main.mainViewModel.menuData).onSuccess(menu);
        MainHomeComponentsParentLayout page = home(main, first).parentLayout;
        assertFalse(page.isUseTwoLevel);
        // A small scroll (scrollY 0 to 10) pushes the layer view down, giving a positive
        // translation.
        page.new ScrollListener().onScrollChange(page.scrollView, 0, 10, 0, 0);
        assertTrue(page.contentLayout.layerView.getTranslationY() > 0);
        // A jump from 10 to 1000 counts as a fast scroll, and the layer rises back to rest at
        // translation 0.
        page.new ScrollListener().onScrollChange(page.scrollView, 0, 1000, 0, 10);
        assertEquals(0f, page.contentLayout.layerView.getTranslationY(), 0f);
        assertNotSame(first, page(main));
    }
}
