/*
 * Base activity that wires itself into Hilt: its constructor registers a context listener that
 * performs injection once, and its component manager is created lazily and shared under a lock.
 * kind picks the concrete screen: 0 is the main activity, 1 onboarding, and any other value the
 * splash screen. The order is fixed: the context listener calls injectIfNeeded, which asks
 * generatedComponent for the component, which in turn needs componentManager to exist.
 */
package app.main.handlers;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.hampshire.features.main.MainActivity;
import com.cysanix.hampshire.features.onboarding.OnboardingActivity;
import com.cysanix.hampshire.features.splash.SplashActivity;

import app.di2.FragmentInjector;
import app.di2.ViewModelMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedActivity
extends androidx.appcompat.app.AppCompatActivity
implements GeneratedComponentManager<Object> {
    /**
     * Must match the concrete subclass, because injectIfNeeded casts this to the activity class
     * chosen by kind.
     */
    public final int kind;
    public final Object lock;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Makes injection run at most once even if the context listener fires again.
     */
    public boolean injected;

    public InjectedActivity(int kind) {
        this.kind = kind;
        this.lock = new Object();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.registerContextListener();
        this.injected = false;
    }

    public final void registerContextListener() {
        int kind = this.kind;
        switch (kind) {
            default: {
                this.addOnContextAvailableListener(new ActivityContextCallback(this, 2));
                return;
            }
            case 1: {
                this.addOnContextAvailableListener(new ActivityContextCallback(this, 1));
                return;
            }
            // Kind 0 falls out of the switch to the registration below, passing 0 to the callback.
            case 0: 
        }
        this.addOnContextAvailableListener(new ActivityContextCallback(this, 0));
    }

    /**
     * Called only from componentManager while holding lock, so at most one manager is built per
     * activity.
     */
    public final ActivityComponentManager createComponentManager() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return new ActivityComponentManager((Activity)this);
            }
            case 1: {
                return new ActivityComponentManager((Activity)this);
            }
            case 0: 
        }
        return new ActivityComponentManager((Activity)this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int kind = this.kind;
        switch (kind) {
            default: {
                ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
            }
            case 1: {
                ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
            }
            case 0: 
        }
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public final void injectIfNeeded() {
        int kind = this.kind;
        switch (kind) {
            default: {
                // The flag is set before the component is resolved, so a failure in
                // generatedComponent is not retried on a later call.
                if (this.injected) return;
                this.injected = true;
                ViewModelMap component = (ViewModelMap)this.generatedComponent();
                SplashActivity splashActivity = (SplashActivity)this;
                // null check on the component
                component.getClass();
                return;
            }
            case 1: {
                if (this.injected) return;
                this.injected = true;
                ViewModelMap component = (ViewModelMap)this.generatedComponent();
                OnboardingActivity onboardingActivity = (OnboardingActivity)this;
                // null check on the component
                component.getClass();
                return;
            }
            case 0: 
        }
        if (this.injected) return;
        this.injected = true;
        ViewModelMap component = (ViewModelMap)this.generatedComponent();
        // Only the main activity also registers fragment callbacks below; onboarding and splash
        // stop after the component check.
        MainActivity mainActivity = (MainActivity)this;
        component.getClass();
        // Its fragments' @Inject fields are set as they attach (FragmentInjector).
        mainActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentInjector(), true);
    }

    @Override
    public final Object generatedComponent() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return this.componentManager().generatedComponent();
            }
            case 1: {
                return this.componentManager().generatedComponent();
            }
            case 0: 
        }
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from creating two managers. All kinds
     * follow this same path.
     */
    public final ActivityComponentManager componentManager() {
        Object monitor;
        block3: {
            int kind = this.kind;
            switch (kind) {
                default: {
                    if (this.componentManager != null) break block3;
                    monitor = this.lock;
                    synchronized (monitor) {
                        if (this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                    break;
                }
                case 1: {
                    if (this.componentManager == null) {
                        Object lockObject = this.lock;
                        synchronized (lockObject) {
                            if (this.componentManager == null) {
                                this.componentManager = this.createComponentManager();
                            }
                        }
                    }
                    return this.componentManager;
                }
                case 0: 
            }
            if (this.componentManager == null) {
                monitor = this.lock;
                synchronized (monitor) {
                    if (this.componentManager == null) {
                        this.componentManager = this.createComponentManager();
                    }
                }
            }
        }
        return this.componentManager;
    }
}
