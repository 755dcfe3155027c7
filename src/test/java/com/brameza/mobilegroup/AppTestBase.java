package com.brameza.mobilegroup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import app.base.config.ServerConfig;
import app.common.data.AppDataProvider;
import app.common.session.AppSession;

import common.session.PreferenceHolder;

import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.common.refresh.RefreshPartManager;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A test of the app as it runs from its start, against the stand-in backend. The app's
 * singletons outlive one test's application, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    public final AppDriver app = new AppDriver();

    @Before
    public void startApp() throws Exception {
        AppSession.instance = null;
        ServerConfig.instance = null;
        PreferenceHolder.instance = null;
        AppDataProvider.instance = null;
        BaseActivity.appViewModelProvider = null;
        BaseActivity.factory = null;
        RefreshPartManager.Holder.INSTANCE = new RefreshPartManager();
        // EventBus outlives the test's main looper: if the last test ended with a delivery to the
        // main thread pending, its message went with that looper, and EventBus would wait on it for
        // good; what it had queued belongs to that test.
        Object poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        Object queue = ReflectionHelpers.getField(poster, "queue");
        ReflectionHelpers.setField(queue, "head", null);
        ReflectionHelpers.setField(queue, "tail", null);
        ReflectionHelpers.setField(poster, "handlerActive", false);
        AppDriver.startBackend();
    }

    @After
    public void clearSettings() {
        System.getProperties().stringPropertyNames().stream()
                .filter(key -> key.startsWith("campus.") && !key.equals("campus.base_url"))
                .forEach(System::clearProperty);
    }

    public SharedPreferences prefs() {
        return AppSession.getInstance().preferences;
    }

    /** From the launcher icon, with no start pages, until the launcher routes the user on. */
    public void routeFromLauncher() throws Exception {
        System.setProperty("campus.splash_enabled", "false");
        System.setProperty("campus.ad_enabled", "false");
        prefs().edit().putBoolean("guidance_has_showed", true).apply();
        app.launch(OneSplashActivity.class);
        app.follow();
        app.grantAskedPermissions();
        assertTrue(app.idleUntil(() -> shadowOf(app.current()).peekNextStartedActivity() != null, 10_000));
    }

    /** A visitor's start: the launcher takes them straight to the main screen and its tabs. */
    public MainActivity startAsVisitor() throws Exception {
        prefs().edit().putBoolean("user_openapp_visitor", true).apply();
        routeFromLauncher();
        MainActivity main = (MainActivity) app.follow();
        assertTrue(app.idleUntil(() -> ((ActivityMainMainBinding) main.binding).bottomMenuView.menuDataModels != null, 10_000));
        return main;
    }
}
