/*
 * A coroutine body that publishes a ticket list to TicketsWalletViewModel2.eventsLiveData. create
 * copies the view model and the list into a new instance for each launch, and invoke runs that
 * instance's body at once. The body has no suspension point, so it finishes in one step. Because
 * it calls LiveData.setValue, it must run on the main thread.
 */
package ralberel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class EmitTicketsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketsWalletViewModel2 viewModel;
    public final List tickets;

    public EmitTicketsCoroutine(TicketsWalletViewModel2 ticketsWalletViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ticketsWalletViewModel;
        this.tickets = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitTicketsCoroutine(this.viewModel, this.tickets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        EmitTicketsCoroutine coroutine = (EmitTicketsCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, this throws it before any LiveData is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.viewModel.eventsLiveData.setValue(this.tickets);
        return Unit.INSTANCE;
    }
}
