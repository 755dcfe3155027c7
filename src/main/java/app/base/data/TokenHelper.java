package app.base.data;

import app.common.session.AppSession;

/**
 * The state of the user's sign-in token.
 */
public class TokenHelper {
    public static class Holder {
        public static final TokenHelper instance = new TokenHelper();
    }

    /**
     * True when no token is saved, so calls that need one fail for want of it.
     */
    public boolean isTokenInvalid() {
        return AppSession.getInstance().getToken().isEmpty();
    }
}
