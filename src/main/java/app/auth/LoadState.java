/*
 * Two auth states, LOADING and IDLE, that carry no data and are shared as single instances.
 */
package app.auth;

public final class LoadState extends AuthState {
    public static final LoadState LOADING = new LoadState();
    public static final LoadState IDLE = new LoadState();
}
