/*
 * Holds a CoroutineDispatchers instance for the waiver code, passed in at construction.
 */
package app.ticketing.waiver;

import app.ui3.CoroutineDispatchers;

public final class WaiverDispatchers {
    public final CoroutineDispatchers dispatchers;

    public WaiverDispatchers(CoroutineDispatchers dispatchers) {
        this.dispatchers = dispatchers;
    }
}
