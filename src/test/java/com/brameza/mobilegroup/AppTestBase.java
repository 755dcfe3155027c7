package com.brameza.mobilegroup;

import app.base.config.ServerConfig;
import app.common.data.AppDataProvider;
import app.common.session.AppSession;

import common.session.PreferenceHolder;

import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.common.refresh.RefreshPartManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        AppDriver.startBackend();
    }

    @After
    public void clearSettings() {
        System.getProperties().stringPropertyNames().stream()
                .filter(key -> key.startsWith("campus.") && !key.equals("campus.base_url"))
                .forEach(System::clearProperty);
    }
}
