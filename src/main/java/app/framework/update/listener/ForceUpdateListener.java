package app.framework.update.listener;

/**
 * Shows the prompt of an update the user must take.
 */
public interface ForceUpdateListener {
    void showForceUpdate();
}
