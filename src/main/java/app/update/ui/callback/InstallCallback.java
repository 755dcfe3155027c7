package app.update.ui.callback;

import android.content.Context;
import android.net.Uri;

/**
 * Installs the downloaded package itself instead of the default installer screen.
 */
public interface InstallCallback {
    void onInstall(Context context, Uri uri);
}
