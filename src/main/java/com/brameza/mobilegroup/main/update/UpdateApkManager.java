/*
 * Asks the server for the newest app version once a logged-in owner is created, and lets callers
 * start the download later. checkUpdate builds an UpdateConfig for the user's id and fills in the
 * package name, notification icon and download folder where they are unset. It then runs the
 * request on a one-off thread, or hands the config straight to VersionService. The config is kept
 * in a field, so startUpdate depends on an earlier checkUpdate that got past the user check; until
 * then config is null.
 */
package com.brameza.mobilegroup.main.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.base.config.ServerConfig;
import app.common.session.AppSession;
import lib.app.core.update.checker.VersionChecker;
import lib.app.core.update.checker.builder.UpdateConfig;
import lib.app.core.update.checker.builder.VersionRequest;
import lib.app.core.update.checker.callback.UpdateEventListener;
import lib.app.core.update.checker.request.VersionRequestManager;
import lib.app.core.update.checker.request.VersionRequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.UserInfoBean;
import com.brameza.mobilegroup.lib_checkversion_and_update.v2.ui.VersionService;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateApkManager implements DefaultLifecycleObserver {

    /**
     * Set before the first check, so onCreate starts at most one check per manager, even if the
     * owner is created again.
     */
    public boolean updateChecked = false;
    /**
     * The running check; the answer (UpdateCheckListener) gives it the package's address.
     */
    public UpdateConfig config;

    /**
     * 检查新版本
     */
    public final void checkUpdate(Context context) {
        UserInfoBean userInfo = AppSession.getInstance().getUserInfo();
        // With no user, no data, or uniId 0, this returns without checking, and config keeps its
        // previous value.
        if (userInfo == null || userInfo.data == null || userInfo.data.uniId == 0) return;
        String uniId = userInfo.data.uniId + "";

        // For example, uniId 42 gives the base URL followed by
        // "/cloud-api/app/latestVersion/42/ANDROID".
        String url = String.format(ServerConfig.getInstance().getBaseUrl() + "/cloud-api/app/latestVersion/%s/ANDROID", uniId);
        VersionChecker checker = VersionChecker.Holder.INSTANCE;
        VersionRequest request = new VersionRequest();
        request.url = url;
        // The listener holds this manager, which is how the answer reaches config.
        request.listener = new UpdateCheckListener(this, context);
        UpdateConfig config = new UpdateConfig(request, null);
        this.config = config;
        config.showDownloadingDialog = true;
        config.silentDownload = false;
        config.showNotification = true;
        config.forceRedownload = false;
        config.showDownloadFailDialog = true;
        config.eventListener = new UpdateEventListener() {};
        // Each default applies only where the new config left that field unset.
        if (config.packageName == null) {
            config.packageName = context.getApplicationContext().getPackageName();
        }
        // fall back to the app icon for the notification
        if (config.notificationConfig.iconRes == 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // If the package is not found, the icon stays 0 and the stack trace is printed.
                int icon = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).icon;
                config.notificationConfig.iconRes = icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (config.downloadPath == null) {
            String path;
            // "mounted" is the value of Environment.MEDIA_MOUNTED. With external storage the app's
            // external Downloads folder is used, otherwise its internal files folder; the
            // subfolder is created if missing.
            if (Environment.getExternalStorageState().equals("mounted")) {
                path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                        + "/AllenVersionPath/";
            } else {
                path = context.getFilesDir().getAbsolutePath() + "/AllenVersionPath/";
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            config.downloadPath = path;
        }
        String downloadPath = config.downloadPath;
        // Ensures a trailing separator so file names can be appended; for example, "/x/dir"
        // becomes "/x/dir/".
        config.downloadPath = !downloadPath.endsWith(File.separator) ? downloadPath + File.separator : downloadPath;
        if (config.versionRequest != null) {
            VersionRequestManager manager = VersionRequestManager.Holder.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            // A new single-thread executor per check keeps the request off the caller's thread;
            // shutdown still lets the submitted task run but accepts no more.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new VersionRequestTask(manager, config, applicationContext));
            // Its thread ends once the check has run.
            executor.shutdown();
        } else {
            // Without a request, the config goes straight to the download service.
            VersionService.start(context.getApplicationContext(), config);
        }
    }

    /**
     * Downloads and installs the version the answer gave.
     */
    public final void startUpdate(Context context) {
        VersionService.start(context.getApplicationContext(), config);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The owner is cast to Context, so this observer must be added to an owner that is a
        // Context, such as an Activity, or the cast throws.
        if (AppSession.getInstance().isLoggedIn() && !updateChecked) {
            updateChecked = true;
            checkUpdate((Context) owner);
        }
    }
}
