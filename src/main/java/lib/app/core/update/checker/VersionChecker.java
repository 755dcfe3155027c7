package lib.app.core.update.checker;

/**
 * The version checker: a check is an UpdateConfig run by VersionRequestTask (asks for the latest
 * version) or VersionService (downloads the package).
 */
public class VersionChecker {

    public static class Holder {
        public static final VersionChecker INSTANCE = new VersionChecker();
    }
}
