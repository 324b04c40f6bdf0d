/*
 * Saved state for a suspended emit on the wrapped collector. On resume, invokeSuspend records the
 * result, sets the label's sign bit so emit can recognise its own saved continuation, and calls
 * emit again with this object.
 */
package membership;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector wrappedCollector;

    public CollectContinuation(FlowCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.wrappedCollector = forwardingCollector;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.wrappedCollector.emit(null, this);
    }
}
