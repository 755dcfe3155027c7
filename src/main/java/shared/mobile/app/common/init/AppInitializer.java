package shared.mobile.app.common.init;

/**
 * Sets up the app's components once the main screen opens. Every component in this build starts
 * with the screen that uses it, so there is nothing to set up here yet.
 */
public class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public void init() {
    }
}
