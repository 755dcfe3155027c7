package app.campus.core.webview.dispatch.callback;

import android.app.Activity;

/**
 * The screen a callback command acts on.
 */
public interface ActivityCallback {
    Activity getActivity();
}
