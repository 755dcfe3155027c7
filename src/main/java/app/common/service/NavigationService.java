package app.common.service;

import android.app.Activity;

/**
 * Opens the main screen.
 */
public interface NavigationService {
    void openMain(Activity activity);
}
