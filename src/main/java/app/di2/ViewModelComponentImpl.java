package app.di2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: fragments get their view-model factory from it. The decompiled list of
 * per-fragment entry-point interfaces (none of them in the tree, no inject methods) is not kept.
 */
public final class ViewModelComponentImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    public final ApplicationComponentImpl applicationComponent;
    public final ViewModelMap viewModelMap;

    /**
     * Holds no state of its own beyond the two parent components.
     */
    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ViewModelMap viewModelMap) {
        this.applicationComponent = applicationComponentImpl;
        this.viewModelMap = viewModelMap;
    }

    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelMap.getHiltInternalFactoryFactory();
    }
}
