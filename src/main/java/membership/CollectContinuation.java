package membership;

import app.coroutine.ContinuationImpl;
import flows.ForwardingCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector wrappedCollector;

    public CollectContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.wrappedCollector = forwardingCollector;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark this continuation as resumed before it re-enters emit.
        this.label |= 0x80000000;
        return this.wrappedCollector.emit(null, this);
    }
}
