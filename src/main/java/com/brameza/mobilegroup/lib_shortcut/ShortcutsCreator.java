/*
 * Holder.INSTANCE is the shared instance handed out through getData and used as a lifecycle
 * observer. onCreate registers it on the default EventBus, and onDestroy unregisters it. In
 * between, each ShortcutsBeanEvent is delivered on the main thread, stored as the last event and
 * turned into dynamic shortcuts that replace the whole previous set. ShortcutProvider gives other
 * code the bus through get() and the instance through getData().
 */
package com.brameza.mobilegroup.lib_shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.common.session.AppSession;
import app.common.shortcut.ShortcutProvider;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.busevent.ShortcutsBeanEvent;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the app's desktop shortcuts: while the main screen lives, each ShortcutsBeanEvent posted on
 * EventBus replaces them, one per app, opening its page in the web view screen.
 */
public class ShortcutsCreator implements DefaultLifecycleObserver, ShortcutProvider {

    /**
     * INSTANCE is built by the class loader on first use of Holder, so it is created lazily and
     * exactly once.
     */
    public static class Holder {
        public static final ShortcutsCreator INSTANCE = new ShortcutsCreator();
    }

    /**
     * The shortcuts last set.
     */
    public ShortcutsBeanEvent shortcut;

    public ShortcutsBeanEvent getShortcut() {
        return shortcut;
    }

    @Override
    public EventBus get() {
        return EventBus.getDefault();
    }

    @Override
    public ShortcutsCreator getData() {
        return Holder.INSTANCE;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The check keeps a repeated onCreate from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void create(ShortcutsBeanEvent event) {
        // Stored on the shared instance rather than this, so getShortcut on Holder.INSTANCE sees
        // the event even when another instance received it.
        Holder.INSTANCE.shortcut = event;
        Context context = Utils.getApp();
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        // Each param yields one shortcut whose id is its code; an empty param list leaves the app
        // with no dynamic shortcuts.
        for (ShortcutsBeanEvent.ParamBean param : event.param) {
            // The intent opens the param's redirect URL in the web view screen, titled with the
            // short label and with the action bar shown.
            Intent intent = new Intent(context, WebViewMainActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("url", HmsUtils.toRedirectUrl(param.url))
                    .putExtra("title", param.shortLabel)
                    .putExtra("is_show_action_bar", true);
            shortcuts.add(new ShortcutInfoCompat.Builder(context, param.code)
                    .setShortLabel(param.shortLabel)
                    .setLongLabel(param.longLabel)
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_launcher))
                    .setIntent(intent)
                    .build());
        }
        // Replaces every dynamic shortcut of the app with this list.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
        // Records that shortcuts have now been set at least once by clearing the first-set flag.
        AppSession.getInstance().preferences.edit().putBoolean("first_set_shortcuts_data", false).apply();
    }
}
