/*
 * Shows a notice's detail screen built from the launching intent's extras: a toolbar, a picture
 * loaded with Glide and a title. Below them, a web view fragment in webMain2Container is built by
 * HmsUtils.newWebViewFragment from the url, the account_header map and the margin and privacy
 * flags.
 */
package com.brameza.mobilegroup.huixinyixiaowebview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.hms.util.HmsUtils;

import com.app.mobile.webview.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * A notice's detail: its picture and title (the shared elements of the opening transition) above
 * its web page, with a toolbar when asked for.
 */
public class WebMain2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_main2);
        Bundle extras = getIntent().getExtras();
        // Missing extras become an empty bundle, so each lookup below yields null or its default
        // instead of throwing.
        if (extras == null) {
            extras = new Bundle();
        }
        Toolbar toolbar = findViewById(R.id.webMain2Toolbar);
        toolbar.setTitle(extras.getString("title"));
        // The toolbar is hidden unless is_show_action_bar is true, because getBoolean defaults to
        // false.
        toolbar.setVisibility(extras.getBoolean("is_show_action_bar") ? View.VISIBLE : View.GONE);
        toolbar.setNavigationOnClickListener(v -> finish());
        ImageView image = findViewById(R.id.webMain2Image);
        Glide.with(this).load(extras.getString("zju_notice_detail_image_url")).into(image);
        TextView title = findViewById(R.id.webMain2Title);
        title.setText(extras.getString("zju_notice_detail_title"));
        // Without account_header an empty map is passed, never null.
        HashMap<String, String> accountHeader = extras.containsKey("account_header")
                ? (HashMap<String, String>) extras.getSerializable("account_header") : new HashMap<>();
        // After a restore the fragment manager already holds the fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.webMain2Container, HmsUtils.newWebViewFragment(extras.getString("url"), accountHeader, false,
                            extras.getBoolean("is_margin_top_title_bar_size", false), "web_view_process_webview_fragment",
                            extras.getBoolean("webview_fragment_is_can_show_privacy", true)))
                    .commit();
        }
    }
}
