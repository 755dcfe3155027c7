/*
 * Starts the main screen and reports whether it is already in one of the app's tasks. openMain,
 * navigateToMain and open all pass their context straight to startMainActivity, so the intent is
 * built in one place. isOpen reads the task list through the ActivityManager each time and keeps
 * no state between calls.
 */
package com.brameza.mobilegroup.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import app.common.service.NavigationService;

import com.brameza.mobilegroup.base.utils.Utils;

/**
 * Starts the main screen; from a context that is not a screen (the application) in a new task.
 */
public class MainNavigator implements NavigationService {

    @Override
    public void openMain(Activity activity) {
        startMainActivity(activity);
    }

    @Override
    public void navigateToMain(Context context) {
        startMainActivity(context);
    }

    @Override
    public void open(Context context) {
        startMainActivity(context);
    }

    @Override
    public void startMainActivity(Context context) {
        // Names MainActivity directly, so no intent filter is involved in choosing the screen.
        Intent intent = new Intent(context, MainActivity.class);
        // Android refuses to start an activity from a context that is not an activity, such as the
        // application, unless the intent asks for a new task; an activity starts it in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether one of the app's tasks has the main screen in it.
     */
    @Override
    public boolean isOpen() {
        ActivityManager manager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // && binds tighter than ||, so a task matches when either its top or its base activity
            // is MainActivity, and each of the two is checked for null before its name is read.
            if (info.topActivity != null && MainActivity.class.getName().equals(info.topActivity.getClassName())
                    || info.baseActivity != null && MainActivity.class.getName().equals(info.baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
