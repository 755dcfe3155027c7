/*
 * Hosts one web page inside a larger screen. onCreate reads the arguments and binds the web
 * process's dispatcher to the main process service if that is not done yet. onCreateView inflates
 * the layout and either keeps its system web view or, when the "x5_has_loaded" preference is true,
 * swaps in an X5BaseWebView, then loads url with accountHeader. From then until onDestroyView only
 * one of webView and x5WebView is set, and every action checks webView != null to pick it.
 * onViewCreated subscribes to the activity-scoped WebViewViewModel, and the web clients report
 * back through the WebPageCallback methods at the end.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.common.session.AppSession;
import app.logging.core.Logger;
import app.web.chrome.X5ChromeClient;
import app.web.client.X5WebViewClient;
import app.web.chrome.AndroidChromeClient;
import app.web.client.AndroidWebViewClient;
import app.webview.WebPageCallback;
import app.webview.dispatch.WebViewProcessCommandDispatcher;
import app.webview.dispatch.error.WebErrorType;
import lib.app.core.base.event.EventMessage;
import lib.mobile.modules.base.binding.BindingConfig;

import com.app.mobile.webview.R;
import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewViewModel;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.BaseWebView;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.X5BaseWebView;

import java.util.HashMap;

/**
 * The page that hosts the app's web view (arguments made by HmsUtils.newWebViewFragment): it
 * loads "url" with the "account_header" headers in the system web view (the X5 one once X5's core
 * has loaded), puts the page's title on its screen's WebViewViewModel unless the screen was given
 * one, shows a load error over the page and carries out the toolbar's back, close and refresh
 * actions.
 * As a tab's page it takes the tab's messages (the messages tab's notice count).
 */
public class WebViewFragment extends BaseFragment implements WebPageCallback {
    /**
     * Set from the "url" argument in onCreate; it is the first page onCreateView loads.
     */
    public String url;
    /**
     * Sent with the first load and with every returnUrl load; the same map object is handed to the
     * web view clients, and onCreate replaces a missing one with an empty map.
     */
    public HashMap<String, String> accountHeader;
    public boolean canNativeRefresh;
    /**
     * When true, onCreateView pads the root's top by the theme's action bar height so the page
     * starts below a title bar.
     */
    public boolean isMarginTopTitleBarSize;
    /**
     * Used only in log lines, to tell fragment instances apart.
     */
    public String flag;
    /**
     * Defaults to true when the argument is absent.
     */
    public boolean isCanShowPrivacy;

    /**
     * The system web view from the layout; set to null when the X5 view replaces it and again in
     * onDestroyView.
     */
    public BaseWebView webView;
    /**
     * Made in code only when X5 is loaded; null otherwise.
     */
    public X5BaseWebView x5WebView;
    /**
     * Overlay that onReceivedError fills and shows; tapping it hides it and reloads.
     */
    public TextView errorView;
    /**
     * Scoped to the activity, so the host screen's toolbar and title share it; it is set only in
     * onViewCreated, which is why onReceivedTitle checks it for null.
     */
    public WebViewViewModel webViewViewModel;
    /**
     * The unread notice count the main screen last gave this page ("setNotices"), or null.
     */
    public String notices;

    /**
     * The system recreates fragments through a public no-argument constructor, so all input comes
     * through the arguments.
     */
    public WebViewFragment() {
    }

    /**
     * The view is the web view's own layout (onCreateView), not a bound one.
     */
    @Override
    public BindingConfig getBindingConfig() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only the "setNotices" action is handled; any other message is ignored.
        if ("setNotices".equals(message.action)) {
            notices = message.value;
            Logger.log("WebViewFragment[%s] notices: %s", flag, notices);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
            // The argument must have been stored as a HashMap of strings, or this cast throws
            // ClassCastException.
            accountHeader = (HashMap<String, String>) arguments.getSerializable("account_header");
            canNativeRefresh = arguments.getBoolean("can_native_refresh");
            isMarginTopTitleBarSize = arguments.getBoolean("is_margin_top_title_bar_size");
            flag = arguments.getString("webview_fragment_flag");
            isCanShowPrivacy = arguments.getBoolean("webview_fragment_is_can_show_privacy", true);
        }
        // Commands without a local one go to the main process.
        if (WebViewProcessCommandDispatcher.getInstance().mainProcessService == null) {
            WebViewProcessCommandDispatcher.getInstance().bindMainProcessService();
        }
        // The web view client logs the headers on every navigation, so there is always a map.
        if (accountHeader == null) {
            accountHeader = new HashMap<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = root.findViewById(R.id.webViewFragmentWebView);
        errorView = root.findViewById(R.id.webViewFragmentError);
        // Hiding the overlay before reloading lets the page show; if the reload fails again,
        // onReceivedError shows it once more.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            reload();
        });
        if (isMarginTopTitleBarSize) {
            TypedValue value = new TypedValue();
            // If the theme has no action bar size, no padding is set.
            if (requireContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true)) {
                // Converts the dimension to pixels for this screen; for example 56dp at density 3
                // gives 168 px.
                root.setPadding(0, TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics()), 0, 0);
            }
        }
        Logger.log("WebViewFragment[%s] loads %s", flag, url);
        if (AppSession.getInstance().preferences.getBoolean("x5_has_loaded", false)) {
            ((ViewGroup) root).removeView(webView);
            webView = null;
            // The X5 view is added as root's first child, the position drawn first.
            x5WebView = new X5BaseWebView(requireContext());
            ((ViewGroup) root).addView(x5WebView, 0);
            // JavaScript must be on for the bridge object the web view class registers; DOM
            // storage lets pages use local storage.
            x5WebView.getSettings().setJavaScriptEnabled(true);
            x5WebView.getSettings().setDomStorageEnabled(true);
            x5WebView.setWebViewClient(new X5WebViewClient(this, accountHeader));
            x5WebView.setWebChromeClient(new X5ChromeClient(this));
            x5WebView.loadUrl(url, accountHeader);
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new AndroidWebViewClient(this, accountHeader));
            webView.setWebChromeClient(new AndroidChromeClient(this));
            webView.loadUrl(url, accountHeader);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webViewViewModel = new ViewModelProvider(requireActivity()).get(WebViewViewModel.class);
        // Back pops the web history; when there is none, it ends the whole activity, as close
        // does.
        webViewViewModel.navigationAction.observe(getViewLifecycleOwner(), action -> {
            if (action == WebViewViewModel.NavigationAction.BACK) {
                if (webView != null ? webView.canGoBack() : x5WebView.canGoBack()) {
                    if (webView != null) {
                        webView.goBack();
                    } else {
                        x5WebView.goBack();
                    }
                } else {
                    requireActivity().finish();
                }
            } else if (action == WebViewViewModel.NavigationAction.CLOSE) {
                requireActivity().finish();
            } else if (action == WebViewViewModel.NavigationAction.REFRESH) {
                reload();
            }
        });
        // Each returnUrl value is loaded in whichever view is live, with the same headers; a value
        // already set when the view is recreated is delivered again on observe and loaded once
        // more.
        webViewViewModel.returnUrl.observe(getViewLifecycleOwner(), returnUrl -> {
            if (webView != null) {
                webView.loadUrl(returnUrl, accountHeader);
            } else {
                x5WebView.loadUrl(returnUrl, accountHeader);
            }
        });
    }

    /**
     * Used by the error overlay and the REFRESH action; it needs a live view, so it must not run
     * before onCreateView or after onDestroyView.
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
        } else {
            x5WebView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
        } else {
            x5WebView.destroy();
        }
        // Both fields are cleared with the view; the next onCreateView builds fresh ones.
        webView = null;
        x5WebView = null;
    }

    @Override
    public void onPageStarted(String url) {
        Logger.log("onPageStarted: %s", url);
    }

    @Override
    public void onPageFinished(String url) {
        Logger.log("onPageFinished: %s", url);
    }

    @Override
    public void onReceivedError(WebErrorType errorType) {
        Logger.error("onReceivedError: %s", errorType);
        // A 404 for the site icon is ignored so it does not cover a page that loaded.
        if (errorType != WebErrorType.ERROR_404_FAVICON_ICO && errorView != null) {
            errorView.setText(errorType.description);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        // A "title" extra on the host intent takes precedence; the page's title goes to the view
        // model only when that extra is empty or missing.
        if (webViewViewModel != null && TextUtils.isEmpty(requireActivity().getIntent().getStringExtra("title"))) {
            webViewViewModel.title.setValue(title);
        }
    }
}
