package app.mapdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.s_2;
import androidx.lifecycle.l1_2;

import c5.MissingFieldThrower;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import app.util3.Utils2;

/**
 * Base for MapLocationDialog. It wraps the host context in an i_2 and builds the component lazily.
 */
public abstract class HiltBaseFragment extends s_2 implements he.b_2 {
    public final Object lock;
    public volatile g_2 generatedComponentManager;
    public i_2 componentManager;
    public boolean injected;
    /**
     * Shared by both onAttach overloads so the injection step runs once per instance.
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
        // Both overloads can run for one attach; this flag keeps the step to a single pass.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // These casts throw ClassCastException unless the component is a
            // MapLocationDialogInjector and this is a MapLocationDialog.
            MapLocationDialogInjector component = (MapLocationDialogInjector) this.a();
            MapLocationDialog mapLocationDialog = (MapLocationDialog) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 fragmentContextWrapper = this.componentManager;
        // Rejects a re-attach to a different activity while the earlier wrapper is still held.
        Utils2.checkState(fragmentContextWrapper == null || g_2.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            MapLocationDialogInjector component = (MapLocationDialogInjector) this.a();
            MapLocationDialog mapLocationDialog = (MapLocationDialog) this;
        }
    }

    @Override
    public final Object a() {
        // Double-checked locking. The volatile field makes the new manager visible to other
        // threads once assigned.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }
        return this.generatedComponentManager.a();
    }

    @Override
    public final Context getContext() {
        // Before attach, with injected unset, returns null instead of wrapping a null base
        // context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        // Callers get the wrapper, never the raw host context.
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new i_2(super.getContext(), this);
            // Computed once together with the wrapper; later calls keep the first value.
            this.injected = MissingFieldThrower.Z0(super.getContext());
        }
    }

    @Override
    public final l1_2 getDefaultViewModelProviderFactory() {
        return fe.c_2.w0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflation gets a fresh i_2 built from the inflater itself, not from the context.
        return layoutInflater.cloneInContext(new i_2(layoutInflater, this));
    }
}
