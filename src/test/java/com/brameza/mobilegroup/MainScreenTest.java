/*
 * Tests of MainActivity. They cover the bottom bar's tabs built from the backend menu, or four
 * default tabs when no menu arrives, and tab selection. They also cover the payment code button,
 * menu reloads triggered by refresh requests or a changed backend, and back handling. The rest
 * cover the version check with its update dialog and forced-update prompt, and desktop shortcuts
 * posted through EventBus. Helpers read the bottom bar from the activity's binding and turn its
 * tab models and a menu group's items into lists of titles and keys to compare. Tests that replace
 * process-wide state restore it in a finally block: RequestManager.instance, the RxJava io
 * scheduler handler and the campus.base_url property.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.common.service.NavigationService;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.network.RequestManager;
import app.shared.core.common.bean.BarItem;
import app.shared.core.common.refresh.RefreshType;
import app.shared.core.common.repository.MenuCache;
import app.shared.core.common.repository.MenuLoadCallback;
import app.shared.core.common.ui.tab.DatingFragment;
import app.shared.core.common.ui.tab.DongtaiFragment;
import app.shared.core.common.ui.tab.ShouyeUserFragment;
import app.shared.core.common.ui.tab.WodeFragment;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.busevent.ShortcutsBeanEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.refresh.RefreshPartManager;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.lib_checkversion_and_update.v2.ui.VersionService;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.R;
import com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.paymentcode.PaymentCodeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;

import campus.backend.CampusBackend;
import campus.backend.Data;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shared.mobile.app.common.model.MenuDataModel;

public class MainScreenTest extends AppTestBase {

    public MainActivity waitForTabs(MainActivity main) {
        // menuDataModels stays null until the bar has been given its tabs, whether from the menu
        // or the defaults.
        assertTrue(app.idleUntil(() -> bottom(main).menuDataModels != null, 10_000));
        return main;
    }

    public BottomMenuView bottom(MainActivity main) {
        return ((ActivityMainMainBinding) main.binding).bottomMenuView;
    }

    public List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (MenuDataModel tab : bottom(main).menuDataModels) {
            titles.add(tab.title);
        }
        return titles;
    }

    public List<String> keys(List<BarItem> items) {
        List<String> keys = new ArrayList<>();
        for (BarItem item : items) {
            keys.add(item.key);
        }
        return keys;
    }

    @Test
    public void visitorReachesTheMainScreenWithTheBackendsTabsAndHomeInput() throws Exception {
        MainActivity main = startAsVisitor();
        // The tab titles come from the backend's menu in its order.
        assertEquals(List.of("首页", "服务大厅", "消息", "我的"), titles(main));
        BottomMenuView bottom = bottom(main);
        assertEquals("服务大厅", bottom.menuItemViews.get(1).titleView.getText().toString());
        assertTrue(bottom.menuItemViews.get(0).titleView.isSelected());
        MenuDataModel hall = bottom.menuDataModels.get(1);
        // The hall tab's icon is a state list whose first drawable is a bitmap, so the icon image
        // was loaded.
        assertTrue(((StateListDrawable) hall.icon).getStateDrawable(0) instanceof BitmapDrawable);
        // The color used for a selected title is taken from the menu.
        assertEquals(0xFF2EAD5B, hall.textColor.getColorForState(new int[]{android.R.attr.state_selected}, 0));

        assertTrue(app.idleUntil(() -> main.mainViewModel.rawInput.getValue() != null, 5_000));
        List<BarItem> items = main.mainViewModel.rawInput.getValue().group.items;
        // The raw input keeps every component key in the menu's order, including ones the home
        // page does not place.
        assertEquals(List.of("seachBar", "codeBar", "appViewUser", "bannerViewUser", "noticeUser", "news", "pullModule"), keys(items));
        BarItem apps = main.mainViewModel.findBarItem(main.mainViewModel.rawInput.getValue(), "appViewUser");
        assertEquals("课程表", apps.actions.get(1).appName);
        // The second app action carries its name and bh value from the menu.
        assertEquals(2, apps.actions.get(1).bh);

        // Counts how many of the four tab fragment types have a service provider, so the page
        // count check holds whichever tab modules are present.
        int providers = 0;
        for (Class<?> tab : List.of(ShouyeUserFragment.class, DatingFragment.class, DongtaiFragment.class, WodeFragment.class)) {
            providers += HmsUtils.loadService(tab) != null ? 1 : 0;
        }
        assertEquals(providers, ((ActivityMainMainBinding) main.binding).viewPager.getAdapter().getItemCount());
    }

    @Test
    public void tappingATabSelectsItAndItsPage() throws Exception {
        MainActivity main = startAsVisitor();
        BottomMenuView bottom = bottom(main);
        bottom.menuItemViews.get(1).performClick();
        app.idle(100);
        assertTrue(bottom.menuItemViews.get(1).titleView.isSelected());
        assertFalse(bottom.menuItemViews.get(0).titleView.isSelected());
        assertEquals(R.id.bottom_menu_B, bottom.itemSelectedId);
        int pages = ((ActivityMainMainBinding) main.binding).viewPager.getAdapter().getItemCount();
        // Tab 1 maps to page 1, clamped to the last page that exists. For example, with 4 pages
        // this gives 1, and with 1 page or none it gives 0.
        assertEquals(Math.min(1, Math.max(pages - 1, 0)), ((ActivityMainMainBinding) main.binding).viewPager.getCurrentItem());
    }

    @Test
    public void paymentCodeButtonOpensThePaymentCode() throws Exception {
        MainActivity main = startAsVisitor();
        bottom(main).paymentCodeView.performClick();
        assertEquals(PaymentCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Setting the shared loading flag starts the payment code screen again. The first intent
        // was already consumed by getNextStartedActivity, so this check sees a new one.
        main.sharedViewModel.loadingFlag.setValue(true);
        assertEquals(PaymentCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMenuFromTheBackendGivesTheFourDefaultTabs() throws Exception {
        // Marks the user as a visitor, so the launcher routes straight to the main screen.
        prefs().edit().putBoolean("user_openapp_visitor", true).apply();
        routeFromLauncher();
        // Nothing listens on port 1, so the menu request fails and the bar has to fall back to its
        // defaults.
        RequestManager.instance = new RequestManager("http://localhost:1");
        try {
            MainActivity main = waitForTabs((MainActivity) app.follow());
            // The default titles differ from the backend's in the second tab.
            assertEquals(List.of("首页", "大厅", "消息", "我的"), titles(main));
            assertTrue(bottom(main).menuItemViews.get(0).titleView.isSelected());
            assertNull(main.mainViewModel.rawInput.getValue());
        } finally {
            // Resetting to null makes the next request build a fresh manager instead of the one
            // pointed at the dead port.
            RequestManager.instance = null;
        }
    }

    @Test
    public void aZjuMenuSwitchesTheBottomBarToItsLayout() throws Exception {
        MainActivity main = startAsVisitor();
        MenuBean3 zju = new MenuCache().getCachedData();
        // Changing only the scheme code to "zju" switches the bar to that layout, which has no
        // payment code button.
        zju.data.schemeCode = "zju";
        MenuCache cache = main.mainViewModel.menuCache;
        new MenuLoadCallback(cache, cache, null, main.mainViewModel.menuData).onSuccess(zju);
        BottomMenuView bottom = bottom(main);
        // Waits for the rebuilt bar: the payment button gone, home first, and the fourth slot
        // visible.
        assertTrue(app.idleUntil(() -> bottom.paymentCodeView == null && bottom.menuDataModels.get(0).title.equals("首页")
                && bottom.menuItemViews.get(3).getVisibility() == View.VISIBLE, 10_000));
        assertEquals("我的", bottom.menuItemViews.get(3).titleView.getText().toString());
    }

    @Test
    public void aRefreshRequestReloadsTheMenuOnlyWhenTheMainScreenResumes() throws Exception {
        MainActivity main = startAsVisitor();
        RefreshPartManager manager = RefreshPartManager.Holder.INSTANCE;
        // Queues a request to reload the whole menu.
        manager.refreshTypes.add(RefreshType.MENU_ALL);
        List<RefreshType> sent = new ArrayList<>();
        manager.refreshLiveData.observeForever(sent::add);

        MenuBean3 shown = main.mainViewModel.menuData.getValue();
        app.controller.pause();
        // While the main screen is paused, the request is held and the menu stays the same object.
        manager.notifyRefresh(manager.owner);
        app.idle(500);
        assertSame(shown, main.mainViewModel.menuData.getValue());
        app.controller.resume();
        // Resuming runs the held request: the menu reloads and the queue is drained.
        assertTrue(app.idleUntil(() -> main.mainViewModel.menuData.getValue() != shown, 10_000));
        assertTrue(manager.refreshTypes.isEmpty());
        // MENU_ALL reaches the observers as each of the four tabs
        assertEquals(List.of(RefreshType.MENU_SHOUYEUSER, RefreshType.MENU_DATING, RefreshType.MENU_DONGTAI,
                RefreshType.MENU_WODE), sent);
    }

    @Test
    public void backLeavesTheAppOrClosesTheHomeSecondLevel() throws Exception {
        MainActivity main = startAsVisitor();
        SharedViewModel shared = SharedViewModel.getInstance();
        // The activity holds the process-wide SharedViewModel instance.
        assertSame(shared, main.sharedViewModel);
        // Raising the refresh flag starts a menu load. The flag is then reset to false so the next
        // check can see it turn true again.
        shared.refreshFlag.setValue(true);
        assertEquals(Boolean.TRUE, main.mainViewModel.menuLoading.getValue());
        main.mainViewModel.menuLoading.setValue(false);

        // With loggedIn false, which is how the home second level leaves it, back starts a menu
        // load and keeps the activity open; with true, back finishes the activity.
        shared.loggedIn.setValue(false);
        main.onBackPressed();
        assertEquals(Boolean.TRUE, main.mainViewModel.menuLoading.getValue());
        assertFalse(main.isFinishing());
        shared.loggedIn.setValue(true);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A signed-in user as the login page leaves them: token, user info, and the main screen opened from the app. */
    public MainActivity signIn(int uniId) throws Exception {
        // Reaches the login page the way a new user would, before the stored login is written.
        routeFromLauncher();
        app.follow();
        // The token and user-info JSON are built from uniId, so each test's user gets its own
        // version check answer.
        prefs().edit().putString("saved_token", "t-" + uniId).putString("user_has_logged_in", "true")
                .putString("user_info", "{\"code\":0,\"data\":{\"uniId\":" + uniId + ",\"user\":{\"name\":\"张三\"}}}").apply();
        // Navigating from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK on the intent, which the next assertion checks. The intent is
        // only peeked, so app.follow can still open it.
        HmsUtils.loadService(NavigationService.class).navigateToMain(BaseApplication.instance);
        Intent started = shadowOf(BaseApplication.instance).peekNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return (MainActivity) app.follow();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseConfirmDownloadsAndInstalls() throws Exception {
        // This user's version check offers an ordinary update, shown as a dialog.
        signIn(1001);
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.0.0", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.update_message)).getText().toString().startsWith("1. 首页菜单"));
        dialog.findViewById(R.id.update_confirm).performClick();
        // Confirming closes the dialog and starts the download service.
        assertFalse(dialog.isShowing());

        Intent service = shadowOf(BaseApplication.instance).getNextStartedService();
        // The sign-in page bound the web pages' command service before.
        while (!VersionService.class.getName().equals(service.getComponent().getClassName())) {
            // Skips any other started services until the VersionService intent comes up.
            service = shadowOf(BaseApplication.instance).getNextStartedService();
        }
        // The service is created and its command run by hand; Robolectric records the start but
        // does not run it.
        Robolectric.buildService(VersionService.class, service).create().startCommand(0, 1);
        // The install step opens the downloaded file with the package-archive MIME type.
        Intent install = startedIntent(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved under the service's configured download path, named after the
        // version.
        File apk = new File(VersionService.config.downloadPath, "campus-2.0.0.apk");
        assertEquals("stand-in package campus-2.0.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** The first intent with this action that the app starts within 10 s (others are passed over). */
    public Intent startedIntent(String action) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        assertTrue(app.idleUntil(() -> {
            // Drains started activities until one matches or none are left. Non-matching intents
            // are consumed and dropped, and the polling retries until a match or 10 s have passed.
            for (Intent i; found[0] == null && (i = shadowOf(BaseApplication.instance).getNextStartedActivity()) != null; ) {
                found[0] = action.equals(i.getAction()) ? i : null;
            }
            return found[0] != null;
        }, 10_000));
        return found[0];
    }

    @Test
    public void aForcedUpdateDeclinedClosesTheMainScreen() throws Exception {
        // This user's version check answers with a forced update, shown as a confirm popup instead
        // of a dialog.
        MainActivity main = signIn(1002);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The popup is added as the decor view's last child.
        assertTrue(app.idleUntil(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof ConfirmPopupView, 10_000));
        ConfirmPopupView prompt = (ConfirmPopupView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("本次更新为强制更新更新成最新版本再是使用", prompt.content);
        // Declining a forced update finishes the main screen.
        prompt.getCancelTextView().performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSignedInUserWithoutUserInfoSkipsTheVersionCheck() throws Exception {
        // The logged-in flag is set but there is no user info, so after 500 ms no dialog has
        // appeared and the activity is still open.
        prefs().edit().putString("user_has_logged_in", "true").apply();
        MainActivity main = startAsVisitor();
        app.idle(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shortcutsPostedWhileTheMainScreenLivesBecomeDesktopShortcuts() throws Exception {
        startAsVisitor();
        ShortcutsBeanEvent event = new ShortcutsBeanEvent();
        // One shortcut for the library, passing its key, id and label.
        event.param.add(new ShortcutsBeanEvent.ParamBean("library", "library", "图书馆", "图书馆"));
        EventBus.getDefault().post(event);
        app.idle(100);
        // Each posted shortcut becomes a dynamic shortcut that opens an explicit component with
        // the redirect URL as an extra.
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(BaseApplication.instance);
        assertEquals(1, shortcuts.size());
        assertEquals("图书馆", shortcuts.get(0).getShortLabel().toString());
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=library",
                shortcuts.get(0).getIntent().getStringExtra("url"));
        assertNotNull(shortcuts.get(0).getIntent().getComponent());
    }

    /**
     * A returning user: the menu cached at an earlier start shows first, then the backend's changed
     * menu (three tabs, one renamed). The backend's mapping finishes first, the cached one last.
     * Then the backend's menu shrinks to two tabs and the main screen reloads it.
     */
    @Test
    public void aReturningUserEndsOnTheBackendsChangedMenu() throws Exception {
        String base = AppDriver.backend.baseUrl();
        // Fills the backend's menu template with the base URL, then caches it wrapped as a full
        // response, as an earlier start would have left it.
        JsonObject menu = Data.fill(AppDriver.backend.data().json("menu.json"), Map.of("base", base)).getAsJsonObject();
        new MenuCache().loadSuccess(new Gson().fromJson("{\"code\":0,\"data\":" + menu + "}", MenuBean3.class));
        JsonArray tabs = menu.getAsJsonObject("structureInfo").getAsJsonArray("combinedMenuList");
        // Removes the fourth tab and renames the second, giving the changed menu.
        tabs.remove(3);
        tabs.get(1).getAsJsonObject().addProperty("menuName", "大厅");
        // A new data directory that links to every backend data file, except menu.json, which gets
        // the changed copy.
        Path data = Files.createTempDirectory("changed-menu");
        for (Path file : (Iterable<Path>) Files.list(AppDriver.backend.data().dir())::iterator) {
            Files.createSymbolicLink(data.resolve(file.getFileName()), file.toAbsolutePath());
        }
        // The link must be deleted first; writing through it would change the shared data file
        // that other tests read.
        Files.delete(data.resolve("menu.json"));
        Files.writeString(data.resolve("menu.json"), menu.toString());
        CampusBackend changed = CampusBackend.start(0, data);
        List<Runnable> mappings = new ArrayList<>();
        // io-scheduler work is collected instead of run, so the test decides the order in which
        // the cached and backend menus are mapped.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(mappings::add));
        System.setProperty("campus.base_url", changed.baseUrl());
        // Dropping the manager makes the next request build a new one for the changed backend's
        // URL.
        RequestManager.instance = null;
        try {
            prefs().edit().putBoolean("user_openapp_visitor", true).apply();
            routeFromLauncher();
            MainActivity main = (MainActivity) app.follow();
            // Two mappings: index 0 is the cached menu and index 1 the backend's. Running the
            // backend's first and the cached one last checks that the late cached result does not
            // replace it.
            assertTrue(app.idleUntil(() -> mappings.size() == 2, 10_000));
            mappings.get(1).run();
            mappings.get(0).run();
            app.idle(500);
            assertEquals(List.of("首页", "大厅", "消息"), titles(main));
            // A shorter menu later: the slot past it hides.
            tabs.remove(2);
            Files.writeString(data.resolve("menu.json"), menu.toString());
            // Forcing a load adds a third mapping, run by hand like the others.
            main.mainViewModel.loadMenu(true);
            assertTrue(app.idleUntil(() -> mappings.size() == 3, 10_000));
            mappings.get(2).run();
            app.idle(500);
            assertEquals(List.of("首页", "大厅"), titles(main));
            // The third slot stays in the bar but is hidden once the menu has two tabs.
            assertEquals(View.GONE, bottom(main).menuItemViews.get(2).getVisibility());
        } finally {
            // Restores the scheduler, base URL and manager so later tests use the usual backend,
            // then stops the changed backend.
            RxJavaPlugins.setIoSchedulerHandler(null);
            System.setProperty("campus.base_url", base);
            RequestManager.instance = null;
            changed.stop();
        }
    }
}
