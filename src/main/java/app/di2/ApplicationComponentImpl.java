package app.di2;

import android.content.Context;

import com.cysanix.hampshire.R;

import appcontext.ApplicationContextModule;
import components.ComponentMarker;
import provider.Provider;
import scoping.CachedProvider;
import singleton.SingletonComponentMarker;
import support.Intrinsics;
import util.Checks;

public final class ApplicationComponentImpl implements AppInjector, SingletonComponentMarker,
        dagger.hilt.android.internal.managers.c_2, ComponentMarker {
    public final ApplicationContextModule applicationContextModule;
    public Provider firstProvider;
    public Provider secondProvider;
    public Provider thirdProvider;
    public Provider fourthProvider;
    public Provider fifthProvider;
    public Provider sixthProvider;
    public Provider seventhProvider;
    public final ApplicationComponentImpl self = this;

    /**
     * The constructor only wraps ServiceProviders; nothing here calls their get.
     */
    public ApplicationComponentImpl(ApplicationContextModule contextModule) {
        this.applicationContextModule = contextModule;
        // Field order maps to provider index, first = 0 through seventh = 6; reordering these
        // changes what each field yields.
        this.firstProvider = CachedProvider.of(new ServiceProvider(this, 0));
        this.secondProvider = CachedProvider.of(new ServiceProvider(this, 1));
        this.thirdProvider = CachedProvider.of(new ServiceProvider(this, 2));
        this.fourthProvider = CachedProvider.of(new ServiceProvider(this, 3));
        this.fifthProvider = CachedProvider.of(new ServiceProvider(this, 4));
        this.sixthProvider = CachedProvider.of(new ServiceProvider(this, 5));
        this.seventhProvider = CachedProvider.of(new ServiceProvider(this, 6));
    }

    /**
     * Reads the string resource on every call; the result is not cached.
     */
    public static String readBridgeClientId(ApplicationComponentImpl applicationComponentImpl) {
        Context context = applicationComponentImpl.applicationContextModule.applicationContext;
        Checks.requireProvided(context);
        String string = context.getString(R.string.bridge_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
