package app.common.network;

/**
 * The backend client for a logged-in user.
 */
public class AuthorizedNetworkClient implements NetworkClient {
}
