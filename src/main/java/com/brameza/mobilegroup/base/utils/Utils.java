package com.brameza.mobilegroup.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseApplication;

public final class Utils {

    public static Application getApp() {
        return BaseApplication.instance;
    }

    public static String getAppPackageName() {
        return getApp().getPackageName();
    }

    public static String getAppId() {
        return getAppPackageName();
    }

    public static boolean isDebugBuild() {
        return (getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName() {
        try {
            return getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the payment code can ask the backend (the network is up); offline it makes its
     * codes on the phone.
     */
    public static boolean isOnlineMode() {
        return HmsUtils.isNetworkConnected();
    }

    /**
     * Leaves the app: the given screen and every screen under it close.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Whether the app's process is the one in the foreground (a screen of it is shown).
     */
    public static boolean isAppForeground() {
        ActivityManager manager = (ActivityManager) getApp().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.processName.equals(getApp().getApplicationInfo().processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
