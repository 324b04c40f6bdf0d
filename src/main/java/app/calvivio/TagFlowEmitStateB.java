/*
 * Same shape as TagFlowEmitStateA. Resuming records the result, sets the top bit of label, and
 * re-enters collector.emit with a null value and this continuation, passing back emit's return
 * value.
 */
package app.calvivio;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class TagFlowEmitStateB extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowCollector collector;

    public TagFlowEmitStateB(FlowCollector collector, Continuation continuation) {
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
