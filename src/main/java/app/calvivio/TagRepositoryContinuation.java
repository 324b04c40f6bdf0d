package app.calvivio;

import java.util.List;

import app.coroutine.ContinuationImpl;

public final class TagRepositoryContinuation extends ContinuationImpl {

    public TagDao dao;

    public List tags;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit and keeps the lower 31 bits of label.
        this.label |= Integer.MIN_VALUE;
        return dagger.hilt.android.internal.managers.f_2.C(null, null, this);
    }

    protected TagRepositoryContinuation() {
        super(null);
    }
}
