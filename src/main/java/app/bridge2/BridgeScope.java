/*
 * Keeps a bridge data source and coroutine dispatchers in final fields, set once by a constructor
 * that also takes an int kind; both dependencies are checked for null before any assignment.
 */
package app.bridge2;

import bridgedata.BridgeDataSource;
import app.ui3.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BridgeScope {
    public final BridgeDataSource bridgeDataSource;
    public final CoroutineDispatchers dispatchers;

    // Every kind stores the same two dependencies.
    public BridgeScope(BridgeDataSource bridgeDataSource, CoroutineDispatchers dispatchers, int kind) {
        // A null dependency throws here, before either field is set, so no partly built scope is
        // left behind.
        Intrinsics.checkNotNullParameter(bridgeDataSource, "bridgeDataSource");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.bridgeDataSource = bridgeDataSource;
        this.dispatchers = dispatchers;
    }
}
