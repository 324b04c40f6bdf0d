/*
 * Holds the state of one suspended ResultProcessor.process call. When resumed, it stores the value
 * in result, sets the sign bit of label, and calls process again with this object as continuation
 * and null for both other arguments.
 */
package app.ui3;

import app.coroutine.ContinuationImpl;

import continuation.Continuation2;

import imaging.ResultProcessor;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultProcessor owner;

    public ResultContinuation(ResultProcessor resultProcessor, Continuation2 continuation) {
        super(continuation);
        this.owner = resultProcessor;
    }

    @Override // app.coroutine.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
