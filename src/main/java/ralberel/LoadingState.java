/*
 * A stateless auth state that marks a step in progress; callers share the single INSTANCE.
 */
package ralberel;

public final class LoadingState extends AuthState {
    public static final LoadingState INSTANCE = new LoadingState();
}
