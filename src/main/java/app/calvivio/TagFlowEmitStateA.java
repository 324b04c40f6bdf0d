/*
 * A coroutine continuation wrapping a FlowCollector. When resumed, it stores the result, sets the
 * sign bit of label, and calls emit with a null value and itself as the continuation, returning
 * whatever emit returns.
 */
package app.calvivio;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class TagFlowEmitStateA extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public TagFlowEmitStateA(FlowCollector collector, Continuation continuation) {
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
