package com.brameza.mobilegroup.push;

import android.app.Activity;
import android.os.Bundle;

import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;

/**
 * The target of a push message's link: opens its page (extras "url", "title") in the web view
 * screen and closes.
 */
public class PushDeepLinkTransferActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginService loginService = HmsUtils.loadService(LoginService.class);
        String url = getIntent().getStringExtra("url");
        if (loginService != null && url != null) {
            loginService.openWebView(this, url, getIntent().getStringExtra("title"), true);
        }
        finish();
    }
}
