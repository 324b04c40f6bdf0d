/*
 * Represents the activity-retained scope of the graph. The application component's retained
 * builder creates one instance, and it keeps a reference back to that component. It serves one
 * retained lifecycle object through a cached provider. It also hands out builders whose build
 * creates a ViewModelMap over both components.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ApplicationComponentImpl applicationComponent;
    /**
     * Wrapped in DoubleCheck, so every call on this instance returns the same
     * RetainedLifecycleImpl.
     */
    public Provider provider;
    /**
     * Lets the anonymous builder below pass this instance on.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponent = applicationComponentImpl;
        // HelperProvider by itself builds a new holder per get; wrapping it through DoubleCheck
        // is what governs reuse.
        provider = DoubleCheck.provider(new HelperProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }

    /** One activity component per activity instance. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; the builder only returns itself for chaining.
                return this;
            }

            @Override
            public ViewModelMap build() {
                // Each build makes a new ViewModelMap; nothing is cached here.
                return new ViewModelMap(applicationComponent, self);
            }
        };
    }
}
