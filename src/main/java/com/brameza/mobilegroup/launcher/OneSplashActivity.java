/*
 * Shows activity_splash and at once starts LauncherWithViewPagerActivity with no transition
 * animation, and starts it again after a permission result. It finishes itself when stopped.
 */
package com.brameza.mobilegroup.launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 只有一个启动页的Activity
 */
public class OneSplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //开启带有ViewPager多页面的Activity
        Intent intent = new Intent(this, LauncherWithViewPagerActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // No receivers are passed, so the result is only forwarded. The launcher is then started
        // again even if onCreate already started it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //开启带有ViewPager多页面的Activity
        Intent intent = new Intent(this, LauncherWithViewPagerActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
