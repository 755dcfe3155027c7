package com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment;

import androidx.fragment.app.Fragment;

/**
 * The page that hosts the app's web view (arguments made by HmsUtils.newWebViewFragment).
 */
public class WebViewFragment extends Fragment {
    public WebViewFragment() {
    }
}
