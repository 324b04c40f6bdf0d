package auth.token;

/**
 * Pairs a token string with its custom action data.
 */
public interface AuthCredentials {
    String getToken();

    CustomActionData getCustomActionData();
}
