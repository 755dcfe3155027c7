package lib.app.core.update.checker.builder;

/**
 * The download notification's icon (0 = the app's).
 */
public class NotificationConfig {
    public int iconRes;
}
