/*
 * A two-argument suspend lambda that publishes a SuccessEvent, wrapped in a UiEvent, on the view
 * model's events LiveData. create copies the view model and the string into a fresh instance bound
 * to a new continuation, and invoke runs that copy's body with Unit. The body never suspends, so
 * one call completes it.
 */
package app.tickets;

import kotlin.ResultKt;

import app.events.UiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// TicketViewModel coroutines.
public final class EmitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketViewModel viewModel;
    public final String ticketId;

    public EmitSuccessCoroutine(TicketViewModel viewModel, String ticketId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.ticketId = ticketId;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new EmitSuccessCoroutine(viewModel, ticketId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EmitSuccessCoroutine) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The string held as ticketId becomes the event's url, and LiveData.setValue requires the
        // main thread.
        viewModel.events.setValue(new UiEvent(new SuccessEvent(ticketId)));
        return Unit.INSTANCE;
    }
}
