/*
 * A continuation around a FlowCollector. On resume it keeps the result, marks label's sign bit,
 * and returns the outcome of calling emit with null as the value and itself as the continuation.
 */
package app.calvivio;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class TagFlowEmitStateC extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public TagFlowEmitStateC(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
