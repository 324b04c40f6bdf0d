/*
 * Supplies a component lazily in one of two modes picked by the constructor. Mode 0 wraps the
 * BaseHiltApplication found in a TaggedDelegate in a ge.a module and builds an
 * ApplicationComponentImpl. Mode 1 requires an attached Fragment whose host implements he.b_2. It
 * reads the host's ViewModelMap and builds a ViewModelComponentImpl from its application and
 * activity components. Both modes cache into the volatile e under double-checked locking on o. The
 * static c() walks a fragment context wrapper down to its Activity.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.adapter.TaggedDelegate;
import app.di2.ApplicationComponentImpl;
import app.di2.BaseHiltApplication;
import app.di2.ViewModelComponentImpl;
import app.di2.ViewModelMap;
import app.util3.Utils2;

public final class g_2 implements he.b_2 {
    /**
     * Cached component shared by both modes; volatile for the unlocked first check.
     */
    public volatile he.a e;
    public final int a;
    public final Object o;
    /**
     * TaggedDelegate in mode 0, Fragment in mode 1; a() and b() cast it to match.
     */
    public final Object p;

    public g_2(TaggedDelegate p) {
        this.a = 0;
        this.o = new Object();
        this.p = p;
    }

    public g_2(Fragment p) {
        this.a = 1;
        this.o = new Object();
        this.p = p;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper. For an i_2 whose base is an Activity, one step returns that Activity. A null
     * argument is returned as is.
     */
    public static final Context c(i_2 fragmentContextWrapper) {
        Context context = fragmentContextWrapper;
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override // he.b_2
    public final Object a() {
        switch (this.a) {
            case 0:
                if (this.e == null) {
                    synchronized (this.o) {
                        if (this.e == null) {
                            TaggedDelegate taggedDelegate = (TaggedDelegate) this.p;
                            taggedDelegate.getClass();
                            TaggedDelegate taggedDelegate2 = new TaggedDelegate();
                            // delegate must be a BaseHiltApplication, otherwise the cast throws
                            // ClassCastException.
                            ge.a module = new ge.a((BaseHiltApplication) taggedDelegate.delegate);
                            taggedDelegate2.delegate = module;
                            this.e = new ApplicationComponentImpl(module);
                        }
                    }
                }
                return this.e;
            default:
                if (this.e == null) {
                    synchronized (this.o) {
                        if (this.e == null) {
                            this.e = (he.a) b();
                        }
                    }
                }
                return this.e;
        }
    }

    public final Object b() {
        Fragment fragment = (Fragment) this.p;
        // A fragment not yet attached has no host, so creation fails before anything is cached.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Utils2.checkState(fragment.getHost() instanceof he.b_2, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // The host's component must be a ViewModelMap; its applicationComponent and
        // activityComponent feed the new ViewModelComponentImpl.
        ViewModelMap hostComponent = (ViewModelMap) Utils2.unwrapComponent(h_2.class, fragment.getHost());
        ViewModelMap viewModelMap = hostComponent.activityComponent;
        fragment.getClass();
        return new ViewModelComponentImpl(hostComponent.applicationComponent, viewModelMap);
    }
}
