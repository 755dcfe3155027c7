package lib.app.core.update.checker.builder;

import lib.app.core.update.checker.callback.UpdateEventListener;

/**
 * One update: the version request (null once the version is known), the package's address, where
 * it is saved, and how the download shows itself. An existing package is used again unless
 * forceRedownload.
 */
public class UpdateConfig {
    public VersionRequest versionRequest;
    public String downloadUrl;
    public boolean showDownloadingDialog;
    public boolean silentDownload;
    public boolean showNotification;
    public boolean forceRedownload;
    public boolean showDownloadFailDialog;
    public UpdateEventListener eventListener;
    public String packageName;
    public NotificationConfig notificationConfig = new NotificationConfig();
    public String downloadPath;

    public UpdateConfig(VersionRequest versionRequest, String downloadUrl) {
        this.versionRequest = versionRequest;
        this.downloadUrl = downloadUrl;
    }
}
