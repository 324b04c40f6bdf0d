/*
 * Supplies an activity's dependency component lazily, in one of two modes chosen by the
 * constructor and stored in a. The Activity constructor (mode 0) builds a nested b_2 in mode 1 for
 * the same activity and keeps it in p. In mode 0, b() asks that nested manager for the
 * ActivityComponentImpl and pairs its application and retained components in a ViewModelMap. Mode
 * 1 takes the component from a d_2 ViewModel. Both modes cache the result in the volatile q under
 * double-checked locking on e, so creation runs once per instance; if creation throws, q stays
 * null and the next call tries again.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.p1_2;

import app.di2.ActivityComponentImpl;
import app.di2.ApplicationComponentImpl;
import app.di2.ViewModelMap;
import app.util3.Utils2;

public final class b_2 implements he.b_2 {
    /**
     * Cached component; volatile so the unlocked first check in a() sees a fully assigned value.
     */
    public volatile Object q;
    /**
     * Mode flag: 0 from the Activity constructor, 1 from the h_2 constructor; a() switches on it.
     */
    public final int a;
    public final Object e;
    public final Activity o;
    /**
     * Mode 0: the nested manager whose component b() unwraps; mode 1: the activity itself, used as
     * the Context for the factory.
     */
    public final Object p;

    public b_2(Activity o) {
        this.a = 0;
        this.e = new Object();
        this.o = o;
        // The cast requires the Activity to be an h_2; any other Activity type fails here with
        // ClassCastException.
        this.p = new b_2((androidx.activity.h_2) o);
    }

    public b_2(androidx.activity.h_2 o) {
        this.a = 1;
        this.e = new Object();
        this.o = o;
        this.p = o;
    }

    @Override // he.b_2
    public final Object a() {
        switch (this.a) {
            case 0:
                // component created lazily from the application's component
                if (this.q == null) {
                    synchronized (this.e) {
                        if (this.q == null) {
                            this.q = b();
                        }
                    }
                }
                return this.q;
            default:
                // component held by a ViewModel of the activity
                if (this.q == null) {
                    synchronized (this.e) {
                        if (this.q == null) {
                            p1_2 owner = (p1_2) this.o;
                            Context context = (Context) this.p;
                            this.q = ((d_2) new i.e_2(owner, new o8.e_2(this, context)).n(d_2.class)).d;
                        }
                    }
                }
                return (ce.a) this.q;
        }
    }

    public final Object b() {
        if (this.o.getApplication() instanceof he.b_2) {
            ActivityComponentImpl component = (ActivityComponentImpl) Utils2.unwrapComponent(a.class, (he.b_2) this.p);
            ApplicationComponentImpl applicationComponentImpl = component.applicationComponent;
            this.o.getClass();
            return new ViewModelMap(applicationComponentImpl, component.retainedComponent);
        }
        // Reached when the application does not implement he.b_2; the hint differs when the
        // application is the plain Application class.
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(this.o.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + this.o.getApplication().getClass()));
    }
}
