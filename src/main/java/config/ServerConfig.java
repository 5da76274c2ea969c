package config;

/**
 * Where the account server is and how this app presents itself to it: the OpenID client
 * credentials and the client name sent with each request.
 */
public interface ServerConfig {
    /** The account server's base URL, ending in a slash. */
    String getBaseUrl();

    String getClientId();

    String getClientSecret();

    String getClientName();
}
