/*
 * Bridges the app-wide Rx event bus into coroutines: on construction it converts the bus subject
 * to a Flow and handles each event with CollectEventAction on the default dispatcher.
 */
package app.events2;

import app.ui3.CoroutineDispatchers;

import eventbus.RxEventBus;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

public final class ScopedEventCollector {
    public final CoroutineScope scope;

    public ScopedEventCollector(CoroutineDispatchers coroutineDispatchers) {
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineDispatchers.defaultDispatcher);
        // Collection starts right away and runs until scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(RxConvertKt.asFlow(RxEventBus.getInstance().eventSubject), new CollectEventAction(this, null)), this.scope);
    }
}
