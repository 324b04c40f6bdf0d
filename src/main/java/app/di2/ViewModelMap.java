/*
 * Forms the per-activity scope, built by ActivityComponentImpl's builder and holding both the
 * application and retained components. It supplies Hilt's internal factory factory for view
 * models. That consists of a lazily keyed set of view model class names plus a
 * ViewModelComponentBuilder whose build yields ViewModelFactories over those two components. It
 * also builds fragment components that point back at this instance, and their factory call
 * delegates here, so an activity and its fragments use the same name set. Each call to
 * getHiltInternalFactoryFactory rebuilds the list, set, map and builder; nothing is cached.
 */
package app.di2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelMap implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityComponentImpl activityComponent;
    /**
     * Lets the anonymous fragment builder hand this instance to each fragment component.
     */
    public final ViewModelMap selfComponent = this;

    public ViewModelMap(ApplicationComponentImpl applicationComponent, ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Capacity 15 matches the names added below. Adding a view model means adding its fully
        // qualified name here.
        List classNames = new ArrayList(15);
        classNames.add("com.cysanix.hampshire.features.about.AboutFragmentViewModel");
        classNames.add("com.cysanix.hampshire.features.bridge.BridgeArticleViewModel");
        classNames.add("com.cysanix.hampshire.features.articles.BridgeArticlesViewModel");
        classNames.add("com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel");
        classNames.add("com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel");
        classNames.add("com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel");
        classNames.add("com.cysanix.hampshire.features.fixtures.FixturesViewModel");
        classNames.add("com.cysanix.hampshire.features.home.HomeViewModel");
        classNames.add("com.cysanix.hampshire.features.main.MainActivityViewModel");
        classNames.add("com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel");
        classNames.add("com.cysanix.hampshire.features.menu.MenuFragmentViewModel");
        classNames.add("com.cysanix.hampshire.features.polls.PollsViewModel");
        classNames.add("com.cysanix.hampshire.features.splash.SplashViewModel");
        classNames.add("com.cysanix.hampshire.features.squad.SquadFragmentViewModel");
        classNames.add("com.cysanix.hampshire.features.standings.StandingsChooserViewModel");
        Set keys;
        if (classNames.isEmpty()) {
            keys = Collections.emptySet();
        } else if (classNames.size() != 1) {
            // With fifteen names this branch runs. A repeated name would collapse in the set, so
            // the set can be smaller than the list.
            keys = Collections.unmodifiableSet(new HashSet(classNames));
        } else {
            keys = Collections.singleton(classNames.get(0));
        }
        ActivityComponentImpl activity = activityComponent;
        ApplicationComponentImpl application = applicationComponent;
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // The handle is ignored, as is the lifecycle below; both setters only return the
                // builder.
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelFactories build() {
                // Each build gives a new ViewModelFactories that shares this activity's retained
                // component.
                return new ViewModelFactories(application, activity);
            }
        };
        // Looked up by class name, so no view model class is loaded here.
        Map keyMap = new HashMap();
        for (Object name : keys) {
            // Every value is TRUE; only the presence of a name matters.
            keyMap.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap keys the map by class name strings, so the factory can check a requested
        // view model by name.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keyMap), builder);
    }

    /** One fragment component per fragment, over this activity's component. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored; the builder returns itself.
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                // Each build gives a new fragment component, and all of them share this activity
                // component.
                return new ViewModelComponentImpl(applicationComponent, selfComponent);
            }
        };
    }
}
