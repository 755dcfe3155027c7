package lib.app.core.update.checker.callback;

/**
 * Gets the latest-version answer (the response body), on the main thread.
 */
public interface VersionCheckListener {
    void onMessage(String message);
}
