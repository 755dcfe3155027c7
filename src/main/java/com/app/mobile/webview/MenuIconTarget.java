/*
 * Glide target for a toolbar icon: when the drawable finishes loading, it is set on the menu's
 * first item, which is then asked to show as an action when room allows.
 */
package com.app.mobile.webview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.RightItemBean;

/**
 * Puts the loaded icon of the toolbar's single right-hand item on that item, shown as an action.
 */
public class MenuIconTarget extends CustomTarget<Drawable> {
    public final Activity activity;
    public final Menu menu;
    public final RightItemBean bean;

    public MenuIconTarget(Activity activity, Menu menu, RightItemBean bean) {
        this.activity = activity;
        this.menu = menu;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // With an empty menu nothing is set and the loaded drawable is dropped.
        if (menu.size() > 0) {
            MenuItem item = menu.getItem(0);
            item.setIcon(resource);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    /**
     * Clearing leaves the icon already set on the menu item in place.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
