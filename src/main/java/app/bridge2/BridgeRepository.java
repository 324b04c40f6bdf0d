/*
 * Stores a bridge data source and coroutine dispatchers in final fields, assigned once in the
 * constructor after both arguments are checked for null; nothing in the class changes them later.
 */
package app.bridge2;

import bridgedata.BridgeDataSource;
import app.ui3.CoroutineDispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BridgeRepository {
    public final BridgeDataSource bridgeDataSource;
    public final CoroutineDispatchers dispatchers;

    public BridgeRepository(BridgeDataSource bridgeDataSource, CoroutineDispatchers dispatchers) {
        // Either check throws on null before any assignment takes place.
        Intrinsics.checkNotNullParameter(bridgeDataSource, "bridgeDataSource");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.bridgeDataSource = bridgeDataSource;
        this.dispatchers = dispatchers;
    }
}
