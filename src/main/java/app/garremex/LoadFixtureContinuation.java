/*
 * Continuation for the view model's loadPolls: when resumed it stores the result, sets the top bit
 * of labelBits and calls model.loadPolls(0, this) again with itself as the continuation, returning
 * whatever that call returns.
 */
package app.garremex;

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFixtureContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final GarreMexFragmentViewModel model;

    public LoadFixtureContinuation(GarreMexFragmentViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return model.loadPolls(0, this);
    }
}
