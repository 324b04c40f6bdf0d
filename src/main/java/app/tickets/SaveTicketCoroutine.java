/*
 * A two-argument suspend lambda that inserts one ticket through the database's ralbeRelTicketDao.
 * create copies the captured database and ticket into an instance bound to a new continuation, and
 * invoke runs that copy's body with Unit. RalbeRelObserver runs it with runBlocking on the IO
 * dispatcher, so the insert happens off the calling thread while the caller waits for it.
 */
package app.tickets;

import kotlin.ResultKt;

import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveTicketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalbeRelTicketDatabase database;
    public final RalbeRelSingleTicketData ticket;

    public SaveTicketCoroutine(RalbeRelTicketDatabase database, RalbeRelSingleTicketData ticket, Continuation continuation) {
        super(2, continuation);
        this.database = database;
        this.ticket = ticket;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SaveTicketCoroutine(database, ticket, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SaveTicketCoroutine) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The insert runs inside the body, which never suspends.
        database.ralbeRelTicketDao().insert(ticket);
        return Unit.INSTANCE;
    }
}
