package app.di2;

import components.ComponentMarker;
import provider.Provider;
import retained.RetainedComponentMarker;
import scoping.CachedProvider;

public final class ActivityComponentImpl implements RetainedComponentMarker, dagger.hilt.android.internal.managers.a,
        dagger.hilt.android.internal.managers.e_2, ComponentMarker {
    public final ApplicationComponentImpl applicationComponent;
    public Provider provider;
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponent = applicationComponentImpl;
        // HelperProvider by itself builds a new holder per get; wrapping it through CachedProvider
        // is what governs reuse.
        provider = CachedProvider.of(new HelperProvider());
    }
}
