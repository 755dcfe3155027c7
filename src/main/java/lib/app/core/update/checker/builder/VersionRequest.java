package lib.app.core.update.checker.builder;

import lib.app.core.update.checker.callback.VersionCheckListener;

/**
 * Where to ask for the latest version, and who gets the answer.
 */
public class VersionRequest {
    public String url;
    public VersionCheckListener listener;
}
