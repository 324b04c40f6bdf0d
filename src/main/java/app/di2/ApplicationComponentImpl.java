/*
 * Forms the application-wide root of the graph, built once from an ApplicationContextModule. Its
 * constructor creates seven providers, each a ServiceProvider with a fixed index wrapped in
 * DoubleCheck. The first get on a provider builds or fetches the object, and later gets return
 * that same one. ServiceProvider reads the context module back through this component. The scopes
 * chain downward from here: retainedComponentBuilder creates an ActivityComponentImpl, whose own
 * builder creates a ViewModelMap holding both components.
 */
package app.di2;

import android.content.Context;

import com.cysanix.hampshire.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationComponentImpl implements SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule applicationContextModule;
    public Provider coroutineDispatchersProvider;
    public Provider eventConstantsProvider;
    public Provider rxSchedulersProvider;
    public Provider bridgeArticlesDataSourceProvider;
    public Provider fixturesServiceProvider;
    public Provider authSessionManagerProvider;
    public Provider sharedPreferencesProvider;
    public final ApplicationComponentImpl self = this;

    /**
     * Each index must match the case in ServiceProvider.get that builds the type the field is
     * named for. Swapping two indices hands out the wrong object under a field's name, with no
     * error until a cast fails.
     */
    public ApplicationComponentImpl(ApplicationContextModule contextModule) {
        this.applicationContextModule = contextModule;
        this.coroutineDispatchersProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.eventConstantsProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.rxSchedulersProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.bridgeArticlesDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.fixturesServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.authSessionManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.sharedPreferencesProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
    }

    /**
     * Static, so it can be called with any component. It reads the resource through the module's
     * context, and the Kotlin check throws if getString returned null.
     */
    public static String bridgeClientId(ApplicationComponentImpl applicationComponentImpl) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule);
        String string = context.getString(R.string.bridge_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /** No module binds @DisableFragmentGetContextFix, so the set is empty (Hilt Fragments read it on attach). */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The activity-retained component of one activity, kept across configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the builder returns itself.
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                // Each build gives a new retained component tied to this application component.
                return new ActivityComponentImpl(self);
            }
        };
    }
}
