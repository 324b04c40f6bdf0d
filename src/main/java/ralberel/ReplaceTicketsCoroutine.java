/*
 * A coroutine body that replaces the stored tickets with a given list. It empties the ticket table
 * through the DAO and then inserts each RalbeRelSingleTicketData one by one. create captures the
 * same database and list for each launch, and invoke runs the body at once and returns Unit.
 * Nothing suspends, so the database calls block the dispatcher that launched it.
 */
package ralberel;

import kotlin.ResultKt;

import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ReplaceTicketsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalbeRelTicketDatabase database;
    public final List tickets;

    public ReplaceTicketsCoroutine(RalbeRelTicketDatabase ralbeRelTicketDatabase, List list, Continuation continuation) {
        super(2, continuation);
        this.database = ralbeRelTicketDatabase;
        this.tickets = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplaceTicketsCoroutine(this.database, this.tickets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ReplaceTicketsCoroutine coroutine = (ReplaceTicketsCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is thrown before anything is deleted.
        ResultKt.throwOnFailure(obj);
        RalbeRelTicketDatabase ralbeRelTicketDatabase = this.database;
        // Because the delete runs first, the table ends up holding exactly the new list, and an
        // empty list leaves it empty.
        ralbeRelTicketDatabase.ralbeRelTicketDao().deleteAll();
        // The raw list is cast to typed elements; an element of another type fails with
        // ClassCastException inside the loop.
        List<RalbeRelSingleTicketData> list = (List<RalbeRelSingleTicketData>) this.tickets;
        for (RalbeRelSingleTicketData ralbeRelSingleTicketData : list) {
            // Each ticket is inserted by its own DAO call, in list order.
            ralbeRelTicketDatabase.ralbeRelTicketDao().insert(ralbeRelSingleTicketData);
        }
        return Unit.INSTANCE;
    }
}
