/*
 * Decides whether event tracking is on by running a chain of checks. It returns true only when a
 * service lookup through FixtureViewHelper succeeds. The lookup result is cached in a static field
 * on FixtureViewHelper, so later calls reuse it. Any exception in a step is handed to h5.a.a and
 * makes the gate return false.
 */
package app.analytics2;

import android.content.Context;

import java.util.Set;

public final class EventTrackingGate {
    public static final EventTrackingGate INSTANCE = new EventTrackingGate();
    public static final Set standardEventNames;

    static {
        // Holds the three event names given here.
        standardEventNames = fe.c_2.T1(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }

    public static final boolean isEnabled() {
        if (h5.a.b(EventTrackingGate.class)) {
            return false;
        }
        try {
            // If either check is true, tracking is off before any service lookup takes place.
            if (o4.t_2.g(o4.t_2.b()) || c5.r0_2.Y0()) {
                return false;
            }
            boolean serviceAvailable;
            if (!h5.a.b(FixtureViewHelper.class)) {
                try {
                    // The availability is looked up once and cached
                    if (FixtureViewHelper.serviceAvailable == null) {
                        Context context = o4.t_2.b();
                        FixtureViewHelper.serviceAvailable = FixtureViewHelper.INSTANCE.findService(context) != null;
                    }
                    // If the cache is still null at this point, the gate falls back to false.
                    Boolean cached = FixtureViewHelper.serviceAvailable;
                    if (cached != null) {
                        serviceAvailable = cached;
                    } else {
                        serviceAvailable = false;
                    }
                } catch (Throwable th) {
                    h5.a.a(FixtureViewHelper.class, th);
                    serviceAvailable = false;
                }
            } else {
                serviceAvailable = false;
            }
            return serviceAvailable;
        } catch (Throwable th) {
            h5.a.a(EventTrackingGate.class, th);
            return false;
        }
    }
}
