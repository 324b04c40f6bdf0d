/*
 * Bundles the four kotlinx-coroutines dispatchers (default, main, IO, unconfined) into one value
 * that code can take as a dependency, filling each field from Dispatchers when constructed.
 * equals, hashCode and toString compare, combine and print all four fields, so two instances are
 * equal when each pair of dispatchers is equal.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineDispatchers {
    public final CoroutineDispatcher defaultDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineDispatcher mainDispatcher;
    public final CoroutineDispatcher unconfinedDispatcher;

    public CoroutineDispatchers() {
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher mainCoroutineDispatcher = Dispatchers.getMain();
        CoroutineDispatcher ioScheduler = Dispatchers.getIO();
        CoroutineDispatcher unconfined = Dispatchers.getUnconfined();
        // Each getter result is checked non-null before assignment, so a null from Dispatchers
        // would throw here rather than later.
        Intrinsics.checkNotNullParameter(defaultScheduler, "default");
        Intrinsics.checkNotNullParameter(mainCoroutineDispatcher, "main");
        Intrinsics.checkNotNullParameter(ioScheduler, "io");
        Intrinsics.checkNotNullParameter(unconfined, "unconfined");
        this.defaultDispatcher = defaultScheduler;
        this.mainDispatcher = mainCoroutineDispatcher;
        this.ioDispatcher = ioScheduler;
        this.unconfinedDispatcher = unconfined;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineDispatchers)) {
            return false;
        }
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) obj;
        return Intrinsics.areEqual(this.defaultDispatcher, coroutineDispatchers.defaultDispatcher) && Intrinsics.areEqual(this.mainDispatcher, coroutineDispatchers.mainDispatcher) && Intrinsics.areEqual(this.ioDispatcher, coroutineDispatchers.ioDispatcher) && Intrinsics.areEqual(this.unconfinedDispatcher, coroutineDispatchers.unconfinedDispatcher);
    }

    public final int hashCode() {
        // Combines the hashes as ((default·31 + main)·31 + io)·31 + unconfined, with int overflow
        // wrapping. Example: hashes 1, 2, 3, 4 give ((31+2)·31+3)·31+4 = 31810.
        return this.unconfinedDispatcher.hashCode() + ((this.ioDispatcher.hashCode() + ((this.mainDispatcher.hashCode() + (this.defaultDispatcher.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CoroutineDispatchers(default=" + this.defaultDispatcher + ", main=" + this.mainDispatcher + ", io=" + this.ioDispatcher + ", unconfined=" + this.unconfinedDispatcher + ")";
    }
}
