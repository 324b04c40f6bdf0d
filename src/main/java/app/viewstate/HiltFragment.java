/*
 * Supplies Hilt wiring for a bottom-sheet fragment. On attach it builds a component-aware context
 * wrapper once and runs a one-time inject step. getContext, the layout inflater and the default
 * ViewModel factory all route through Hilt's FragmentComponentManager. The component manager is
 * created lazily under lock, and componentContext, contextReady and injected are set on the first
 * attach and never reset in this class.
 */
package app.viewstate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di2.ViewModelComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that owns the Hilt component and hands out a wrapped context (Hilt's generated
 * base of BridgeFormFragment, the form sheet).
 */
public abstract class HiltFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object>
{
    /**
     * Wrapper around the host context, created by ensureContext and null before the first attach.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the result of the getContext-fix flag check. When it is true, getContext keeps
     * returning componentContext even after super.getContext() turns null.
     */
    public boolean contextReady;
    public final Object lock;
    /**
     * Marked volatile so that the unsynchronized first null check in generatedComponent sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    public HiltFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Context context) {
        // Both onAttach overloads run ensureContext and inject, and the guards inside each make
        // the second run a no-op.
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    /**
     * The injected flag turns repeat calls into no-ops. The cast to BridgeFormFragment fails for
     * any other subclass.
     */
    private void inject() {
        if (!this.injected) {
            this.injected = true;
            final ViewModelComponentImpl injector = (ViewModelComponentImpl)this.generatedComponent();
            final BridgeFormFragment fragment = (BridgeFormFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking lock once the manager exists, and
        // the inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and contextReady is false, so null is returned
        // instead of building a wrapper around no context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated by this fragment see the Hilt context wrapper
        // rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Rejects attaching to a different activity. Once a wrapper exists, its activity must be
        // the one passed here, because the wrapper and the injection are kept from the first
        // attach.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Runs only once, so the wrapper and the flag both come from whatever context is
            // present at this first call.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
