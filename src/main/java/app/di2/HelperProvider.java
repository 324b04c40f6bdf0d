package app.di2;

import provider.Provider;
import support.RetainedLifecycleHolder;

public final class HelperProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new holder on every call; any reuse comes from the wrapper applied in
        // ActivityComponentImpl.
        return new RetainedLifecycleHolder();
    }
}
