/*
 * A two-argument suspend lambda that publishes an ErrorEvent for the captured Throwable, wrapped
 * in a UiEvent, on the view model's events LiveData. create copies the view model and the error
 * into a fresh instance bound to a new continuation, and invoke runs that copy's body at once with
 * Unit. The body never suspends, so it finishes in a single call.
 */
package app.tickets;

import kotlin.ResultKt;

import app.events.UiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketViewModel viewModel;
    public final Throwable error;

    public EmitErrorCoroutine(TicketViewModel viewModel, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new EmitErrorCoroutine(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((EmitErrorCoroutine) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in the resumed result is rethrown here, before anything is published.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must be called on the main thread.
        viewModel.events.setValue(new UiEvent(new ErrorEvent(error)));
        return Unit.INSTANCE;
    }
}
