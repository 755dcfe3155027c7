/*
 * Shows the activity_main_me layout as its whole screen, setting it as content once when the
 * activity is created.
 */
package com.brameza.mobilegroup.main_me;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.me.MainMeLayoutIds;

public class MainMeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainMeLayoutIds.activity_main_me);
    }
}
