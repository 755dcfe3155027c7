package app.common.service;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the main screen (every name the callers use opens it) and tells whether it is open.
 */
public interface NavigationService {
    void openMain(Activity activity);

    void navigateToMain(Context context);

    void open(Context context);

    void startMainActivity(Context context);

    boolean isOpen();
}
