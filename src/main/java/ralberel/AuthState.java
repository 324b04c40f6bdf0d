package ralberel;

/**
 * What the wallet's account link reports: LoadingState when it went through, AuthErrorState with
 * the error otherwise.
 */
public abstract class AuthState {
}
