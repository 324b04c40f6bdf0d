/*
 * Dialog-fragment base that supplies a Hilt component. It lazily builds a
 * FragmentComponentManager, wraps the host context so that inflation and getContext see the
 * component, and fetches the component on the first attach. Both onAttach overloads call
 * initComponentManager after super.onAttach, because the wrapper is built from super.getContext().
 * The manager is created under a lock with double-checked locking, while the context wrapper and
 * the injected flag are set once and then reused.
 */
package app.mapdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ViewModelComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MapLocationDialog. It wraps the host context in a fragment context wrapper and builds the
 * component lazily.
 */
public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of generatedComponentManager.
     */
    public final Object lock;
    /**
     * Volatile, so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Context wrapper from createContextWrapper, created once by initComponentManager.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When it is true, getContext returns the
     * wrapper even when there is no host context.
     */
    public boolean injected;
    /**
     * Set on the first onAttach, so the component is fetched only once per instance.
     */
    public boolean injectionDone;

    public HiltBaseFragment() {
        this.lock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // These casts throw ClassCastException unless the component is a
            // ViewModelComponentImpl and this is a MapLocationDialog.
            ViewModelComponentImpl component = (ViewModelComponentImpl) this.generatedComponent();
            MapLocationDialog mapLocationDialog = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A second attach must wrap the same activity as the first; otherwise checkState throws
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ViewModelComponentImpl component = (ViewModelComponentImpl) this.generatedComponent();
            MapLocationDialog mapLocationDialog = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any attach, or after detach with the fix enabled, getContext returns null.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Later calls leave the first wrapper in place, so a re-attach keeps the original
            // context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflation gets a fresh wrapper built from the inflater itself, not from the context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
