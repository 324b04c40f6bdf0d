/*
 * Saves a new set of questions for a ticket by publishing a fresh PollState to the view model's
 * mutable state. The ticket keeps its id and type, but its questions list is replaced whole by the
 * list passed in. The resulting WaiverTicket is wrapped in a new PollState.
 */
package app.ticketing.waiver;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SaveWaiverContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaiverViewModel viewModel;
    public final WaiverTicket ticket;
    public final List questions;

    public SaveWaiverContinuation(WaiverViewModel viewModel, WaiverTicket ticket, List questions, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.ticket = ticket;
        this.questions = questions;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WaiverTicket ticket = this.ticket;
        List questions = this.questions;
        return new SaveWaiverContinuation(viewModel, ticket, questions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveWaiverContinuation saveContinuation = (SaveWaiverContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke always returns Unit, whatever invokeSuspend gives back.
        saveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WaiverViewModel viewModel = this.viewModel;
        MutableStateFlow res = viewModel.mutableState;
        PollState value = (PollState) viewModel.state.getValue();
        WaiverTicket ticket = this.ticket;
        String ticketId = ticket.ticketId;
        String ticketType = ticket.ticketType;
        List questions = this.questions;
        // This builds a new WaiverTicket instead of changing the old one. Observers that compare
        // by equals see a different value whenever the questions lists differ.
        WaiverTicket updatedTicket = new WaiverTicket(ticketId, ticketType, questions);
        // MutableStateFlow skips the emission when the new value equals the current one, so
        // PollState's equality decides whether collectors are notified.
        res.setValue(new PollState(updatedTicket));
        return Unit.INSTANCE;
    }
}
