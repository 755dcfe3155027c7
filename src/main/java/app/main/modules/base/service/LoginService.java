/*
 * Declares the web page service that callers obtain through HmsUtils.loadService and must
 * null-check. Its methods either open a URL in a web view screen with a title and an action-bar
 * choice, or return a Fragment that hosts the page inside another screen.
 */
package app.main.modules.base.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

/**
 * The web page service: opens a URL in the app's web view screen, or gives a web view page to host.
 */
public interface LoginService {
    void openWebView(Context context, String url, String title, boolean isShowActionBar);

    void openWebViewWithToken(Context context, String url, String title, boolean isShowActionBar);

    void openWebViewWithPrivacy(Context context, String url, String title, boolean isShowActionBar);

    void openWebViewNoPrivacy(Context context, String url, String title, boolean isShowActionBar);

    void openWebViewNoPrivacyPlain(Context context, String url, String title, boolean isShowActionBar);

    /**
     * DongtaiFragmentFactory passes the tab URL, its isTabType flag as isShowActionBar and the
     * menu code "dongtai" as the title.
     */
    Fragment createFragment(String url, boolean isShowActionBar, String title);

    Fragment createFragmentShowBar(String url, boolean isShowActionBar, String title);

    void openWebMainActivity(Activity activity, String url, String title, String webUrl, String webTitle, boolean isShowActionBar, Pair<View, String>... pairArray);

    void initX5Sdk(Application application);
}
