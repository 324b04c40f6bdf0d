package app.ticketing.waiver;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that publishes, through res, a copy of the ticket with its question list
 * replaced.
 */
public final class SaveWaiverContinuation extends xf.h_2 implements eg.n_2 {
    public final WaiverViewModel viewModel;
    public final WaiverTicket ticket;
    public final List questions;

    public SaveWaiverContinuation(WaiverViewModel viewModel, WaiverTicket ticket, List questions, vf.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.ticket = ticket;
        this.questions = questions;
    }

    @Override
    public final vf.e_2 create(Object value, vf.e_2 continuation) {
        WaiverTicket ticket = this.ticket;
        List questions = this.questions;
        return new SaveWaiverContinuation(viewModel, ticket, questions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on the fresh copy and always returns unit, whatever invokeSuspend yields.
        SaveWaiverContinuation saveContinuation = (SaveWaiverContinuation) create((CoroutineScope) scope, (vf.e_2) continuation);
        qf.x_2 unit = qf.x_2.a;
        saveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wf.a suspended = wf.a.COROUTINE_SUSPENDED;
        dagger.hilt.android.internal.managers.f_2.a1(result);
        WaiverViewModel viewModel = this.viewModel;
        MutableStateFlow res = viewModel.res;
        PollState value = (PollState) viewModel.state.getValue();
        WaiverTicket ticket = this.ticket;
        String ticketId = ticket.ticketId;
        String ticketType = ticket.ticketType;
        List questions = this.questions;
        // Id and type are kept; only the questions change.
        WaiverTicket updatedTicket = new WaiverTicket(ticketId, ticketType, questions);
        res.setValue(new PollState(updatedTicket));
        return qf.x_2.a;
    }
}
