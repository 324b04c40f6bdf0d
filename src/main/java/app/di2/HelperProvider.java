/*
 * Returns a new RetainedLifecycleImpl on every get; instances are shared only through a caching
 * wrapper.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class HelperProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
