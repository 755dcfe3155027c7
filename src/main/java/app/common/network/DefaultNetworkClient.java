package app.common.network;

/**
 * The backend client for a user who has not logged in.
 */
public class DefaultNetworkClient implements NetworkClient {
}
