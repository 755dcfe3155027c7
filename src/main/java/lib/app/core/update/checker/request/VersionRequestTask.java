package lib.app.core.update.checker.request;

import android.content.Context;

import app.logging.core.Logger;

import lib.app.core.update.checker.builder.UpdateConfig;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for the latest version (GET versionRequest.url) off the main thread and hands the answer's
 * body to versionRequest.listener on the main thread; a failed request is only logged.
 */
public class VersionRequestTask implements Runnable {
    public final VersionRequestManager manager;
    public final UpdateConfig config;
    public final Context context;

    public VersionRequestTask(VersionRequestManager manager, UpdateConfig config, Context context) {
        this.manager = manager;
        this.config = config;
        this.context = context;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(config.versionRequest.url).build();
        try (Response response = manager.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logger.error("latest version: HTTP " + response.code());
                return;
            }
            String body = response.body().string();
            manager.mainHandler.post(() -> config.versionRequest.listener.onMessage(body));
        } catch (Exception e) {
            Logger.error("latest version: " + e);
        }
    }
}
