/*
 * Implements LoginService's web entry points. The open methods build an Intent for
 * WebViewMainActivity carrying the URL, title, action-bar flag and a privacy flag, and all of them
 * but openWebView add a map holding the session's auth header. The createFragment methods pass the
 * same map to HmsUtils.newWebViewFragment. openWebMainActivity starts WebMain2Activity with a
 * shared-element transition. initX5Sdk configures QbSdk and starts its asynchronous core load,
 * then records in the session preferences whether a core version is present.
 */
package app.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.main.modules.base.service.LoginService;
import support.text.StringUtils;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.huixinyixiaowebview.WebMain2Activity;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.tencent.smtt.sdk.QbSdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WebViewNavigator implements LoginService {
    /** True once initX5Sdk has retried after a failed load: it retries only once. */
    public boolean x5Retried;

    /**
     * This is the only variant with no auth header map. A null context makes it do nothing.
     * NEW_TASK lets a non-Activity context, such as the application, start the activity.
     */
    @Override
    public void openWebView(Context context, String url, String title, boolean isShowActionBar) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            // Extra keys must match the names the receiving activity reads.
            intent.putExtra("is_margin_top_title_bar_size", false);
            intent.putExtra("webview_fragment_is_can_show_privacy", true);
            context.startActivity(intent);
        }
    }

    @Override
    public void openWebViewWithToken(Context context, String url, String title, boolean isShowActionBar) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The session token is appended after a literal question mark, so url is expected to
            // carry no query of its own.
            intent.putExtra("url", StringUtils.builder(url).append("?brameza-auth=bearer ").append(AppSession.getInstance().getToken()).toString());
            intent.putExtra("title", title);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            intent.putExtra("is_margin_top_title_bar_size", false);
            Map<String, String> accountNumberHeaders = new HashMap<>();
            // The header value is read from the session at call time.
            accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
            // Map is not Serializable by type, so the cast selects putExtra(String, Serializable);
            // the cast succeeds because HashMap implements Serializable.
            intent.putExtra("account_header",(Serializable)accountNumberHeaders);
            intent.putExtra("webview_fragment_is_can_show_privacy", true);
            context.startActivity(intent);
        }
    }

    /**
     * 以默认隐私协议的webview打开.
     */
    @Override
    public void openWebViewWithPrivacy(Context context, String url, String title, boolean isShowActionBar) {
        // Uses the same extras as openWebViewWithToken, except that the URL is passed unchanged.
        if (context != null) {
            Intent intent = new Intent(context, WebViewMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            intent.putExtra("is_margin_top_title_bar_size", false);
            Map<String, String> accountNumberHeaders = new HashMap<>();
            accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
            intent.putExtra("account_header",(Serializable) accountNumberHeaders);
            intent.putExtra("webview_fragment_is_can_show_privacy", true);
            context.startActivity(intent);
        }
    }

    /**
     * 以没有带默认隐私协议的webview打开.
     */
    @Override
    public void openWebViewNoPrivacy(Context context, String url, String title, boolean isShowActionBar) {
        // Differs from openWebViewWithPrivacy only in setting the privacy flag to false.
        if (context != null) {
            Intent intent = new Intent(context, WebViewMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            intent.putExtra("is_margin_top_title_bar_size", false);
            Map<String, String> accountNumberHeaders = new HashMap<>();
            accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
            intent.putExtra("account_header",(Serializable) accountNumberHeaders);
            intent.putExtra("webview_fragment_is_can_show_privacy", false);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the same Intent as openWebViewNoPrivacy, extra for extra.
     */
    @Override
    public void openWebViewNoPrivacyPlain(Context context, String url, String title, boolean isShowActionBar) {
        if (context != null) {
            Intent intent = new Intent(context, WebViewMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            intent.putExtra("is_margin_top_title_bar_size", false);
            Map<String, String> accountNumberHeaders = new HashMap<>();
            accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
            intent.putExtra("account_header",(Serializable) accountNumberHeaders);
            intent.putExtra("webview_fragment_is_can_show_privacy", false);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the page as a fragment for embedding instead of starting an activity. The fourth
     * argument is false here and true in createFragmentShowBar, which is the only difference
     * between the two.
     */
    @Override
    public Fragment createFragment(String url, boolean isShowActionBar, String title) {
        HashMap<String, String> accountNumberHeaders = new HashMap<>();
        accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
        return HmsUtils.newWebViewFragment(url, accountNumberHeaders, isShowActionBar, false, title, false);
    }

    @Override
    public Fragment createFragmentShowBar(String url, boolean isShowActionBar, String title) {
        HashMap<String, String> accountNumberHeaders = new HashMap<>();
        accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
        return HmsUtils.newWebViewFragment(url, accountNumberHeaders, isShowActionBar, true, title, false);
    }

    @Override
    public void openWebMainActivity(Activity activity, String url, String title, String webUrl, String webTitle, boolean isShowActionBar,  Pair<View, String>... pairArray) {
        // url and title fill the two notice-detail extras, while webUrl and webTitle fill the url
        // and title extras the page loads from.
        if (activity != null) {
            Intent intent = new Intent(activity, WebMain2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", webUrl);
            intent.putExtra("title", webTitle);
            intent.putExtra("is_show_action_bar", isShowActionBar);
            intent.putExtra("is_margin_top_title_bar_size", false);
            intent.putExtra("webview_fragment_is_can_show_privacy", true);
            Map<String, String> accountNumberHeaders = new HashMap<>();
            accountNumberHeaders.put("brameza-auth", AppSession.getInstance().getAuthHeader());
            intent.putExtra("account_header",(Serializable) accountNumberHeaders);
            intent.putExtra("zju_notice_detail_image_url", url);
            intent.putExtra("zju_notice_detail_title", title);
            // Each pair in pairArray ties a view in this activity to a transition name shared with
            // the started activity.
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairArray).toBundle());
        }
    }

    @Override
    public void initX5Sdk(Application application) {
        // These settings are all applied before initX5Environment is called at the end of the
        // method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Allows the core to be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initTbsSettings(map);
        QbSdk.setNeedInitX5FirstTime(true);
        // Logs the version present before loading. Zero means no core is installed, the same test
        // the callbacks store below.
        Log.e("x55", "x5CurrentVersion = " + QbSdk.getTbsVersion(application));
        QbSdk.setDownloadWithoutWifi(true);
        // This value is captured once and read by both callbacks, so each timing covers the whole
        // asynchronous load. A retry takes a new start time, so its timing excludes the first
        // attempt.
        long startTime = System.currentTimeMillis();
        // The callbacks arrive after initX5Environment has returned.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // A false isX5Core means the load fell back to the system WebView.
                if (isX5Core) {
                    Logger.info("腾讯x55: >>>onViewInitFinished 加载 成功 ");

                    // The elapsed time is posted through HmsUtils only in debug builds.
                    if (Utils.isDebugBuild()) {
                        HmsUtils.postOnMainThread(StringUtils.builder("onViewInitFinished加载x5浏览器内核加载【成功】总共耗时：").append(System.currentTimeMillis() - startTime).toString());
                    }
                } else {
                    Logger.error(StringUtils.builder("腾讯x55: >>>onViewInitFinished>>> 加载 失败！！！使用原生安卓webview ").append(QbSdk.getTbsVersion(application)).toString());
                    if (Utils.isDebugBuild()) {
                        HmsUtils.postOnMainThread(StringUtils.builder("onViewInitFinished加载x5浏览器内核加载【失败】总共耗时：").append(System.currentTimeMillis() - startTime).toString());
                    }
                    // retry initialisation once after a failed load
                    if (!x5Retried) {
                        x5Retried = true;
                        // The call returns before the new load finishes, so this callback still
                        // writes the flag below, and the retry's own callback overwrites it later.
                        // Because x5Retried is set first, a second failure makes no further
                        // attempt.
                        initX5Sdk(application);
                    }
                }
                // Stores whether any core version is installed, not whether this load used it: a
                // failed load with a core present still writes true. onCoreInitFinished writes the
                // same key, so whichever callback runs last decides the value.
                AppSession.getInstance().preferences.edit().putBoolean("x5_has_loaded", QbSdk.getTbsVersion(application) != 0).apply();
            }

            @Override
            public void onCoreInitFinished() {
                Logger.info(QbSdk.getTbsVersion(application) + "腾讯x55: >>>onCoreInitFinished>>>加载x5浏览器内核总共耗时：" + (System.currentTimeMillis() - startTime));
                AppSession.getInstance().preferences.edit().putBoolean("x5_has_loaded", QbSdk.getTbsVersion(application) != 0).apply();

            }
        };
        // Starts the asynchronous load, whose results arrive only through cb.
        QbSdk.initX5Environment(application.getApplicationContext(), cb);
    }
}
