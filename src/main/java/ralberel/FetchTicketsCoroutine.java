/*
 * A coroutine body that reads all stored tickets through the ticket DAO and returns them as its
 * result. create builds a new instance bound to the same database, and invoke runs it at once. The
 * body never suspends, so the query runs on whatever dispatcher the caller launched it on.
 */
package ralberel;

import kotlin.ResultKt;

import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchTicketsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalbeRelTicketDatabase database;

    public FetchTicketsCoroutine(RalbeRelTicketDatabase ralbeRelTicketDatabase, Continuation continuation) {
        super(2, continuation);
        this.database = ralbeRelTicketDatabase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchTicketsCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body's return value is passed straight through, and that is how the ticket list
        // reaches the caller.
        return ((FetchTicketsCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the DAO is not queried.
        ResultKt.throwOnFailure(obj);
        return this.database.ralbeRelTicketDao().getTickets();
    }
}
