package app.auth;

/**
 * State of the email-verification check: {@link LoadState} or {@link ErrorState}.
 */
public abstract class AuthState {
}
