package app.calvivio;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
        // Resumes the tag insert: the DAO writes the tags in one transaction.
        this.dao.insertTags(this.tags);
        return kotlin.Unit.INSTANCE;
    }

    protected TagRepositoryContinuation() {
        super(null);
    }
}
