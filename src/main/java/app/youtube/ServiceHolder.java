/*
 * Wraps a single ServiceDelegate so it can be passed around.
 */
package app.youtube;

public final class ServiceHolder {
    public final ServiceDelegate delegate;

    public ServiceHolder(ServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
