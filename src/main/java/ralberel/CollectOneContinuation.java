/*
 * The suspension state of one FlowCollector.emit call. On resume it stores the incoming value,
 * flags label and calls collector.emit again with itself, so emit can pick up from the step
 * recorded in label.
 */
package ralberel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for FlowCollector.emit. It keeps the resumed result and the label between
 * suspensions.
 */
public final class CollectOneContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public CollectOneContinuation(FlowCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value or failure handed back on resume is kept here for emit to read when it
        // re-enters.
        this.result = obj;
        // Setting the sign bit follows the kotlin.coroutines convention of flagging that this
        // continuation is being resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
