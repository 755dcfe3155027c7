/*
 * Downloads an update package on a worker thread and installs it on the main thread. start stores
 * the config in a static field before starting the service. onStartCommand copies that config into
 * a local, so the thread keeps using it even if start replaces it. Success and failure both end by
 * stopping the service for that start id.
 */
package com.brameza.mobilegroup.lib_checkversion_and_update.v2.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;

import lib.app.core.update.checker.builder.UpdateConfig;

import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the new package (config.downloadUrl) into config.downloadPath, named as in its
 * address, then hands it to the installer and stops. A package already there is used again unless
 * config.forceRedownload.
 */
public class VersionService extends Service {
    public static UpdateConfig config;

    public static void start(Context context, UpdateConfig updateConfig) {
        config = updateConfig;
        context.startService(new Intent(context, VersionService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateConfig update = config;
        // The file is named by the URL's last path segment inside downloadPath, so the same URL
        // always maps to the same file.
        File file = new File(update.downloadPath, Uri.parse(update.downloadUrl).getLastPathSegment());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (!file.exists() || update.forceRedownload) {
                    download(update.downloadUrl, file);
                }
                main.post(() -> {
                    HmsUtils.installApk(getApplicationContext(), file);
                    // stopSelf(startId) stops the service only if no newer start has arrived since
                    // this one.
                    stopSelf(startId);
                });
            } catch (Exception e) {
                Logger.error("download " + update.downloadUrl + ": " + e);
                // The partial file is deleted so a later start does not find it on disk and
                // install it as already downloaded.
                file.delete();
                main.post(() -> stopSelf(startId));
            }
        }, "version-download").start();
        // Not sticky: if the process is killed, the system does not restart the service for this
        // command.
        return START_NOT_STICKY;
    }

    public void download(String url, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (Response response = HmsUtils.getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status fails the download; the catch in onStartCommand then logs the
            // error and deletes the file.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
