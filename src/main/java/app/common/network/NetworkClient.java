package app.common.network;

/**
 * A backend client of the app; HmsUtils.createNetworkClient picks the one for the current user.
 */
public interface NetworkClient {
}
