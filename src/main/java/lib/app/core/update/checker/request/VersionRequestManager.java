package lib.app.core.update.checker.request;

import android.os.Handler;
import android.os.Looper;

import app.hms.util.HmsUtils;

import okhttp3.OkHttpClient;

/**
 * Runs version requests: the update's HTTP client, and the main thread the answers are handed on.
 */
public class VersionRequestManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpClient client() {
        return HmsUtils.getHttpClient();
    }

    public static class Holder {
        public static final VersionRequestManager INSTANCE = new VersionRequestManager();
    }
}
