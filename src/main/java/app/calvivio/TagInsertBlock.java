package app.calvivio;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Holds the DAO and the tag list so the work runs later, once a continuation is supplied.
 */
public final class TagInsertBlock implements Function1 {

    public final TagDao dao;

    public final List tags;

    public TagInsertBlock(TagDao tagDao, ArrayList arrayList) {
        this.dao = tagDao;
        this.tags = arrayList;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Continuation, or the cast throws ClassCastException.
        Continuation continuation = (Continuation) obj;
        TagDao dao = this.dao;
        // The DAO's insert, run in one transaction.
        dao.insertTags(this.tags);
        return kotlin.Unit.INSTANCE;
    }
}
