/*
 * Flattens a WaiverTicket into the rows WaiverAdapter shows: one header with the ticket type, then
 * one QuestionItem per question with dividers between them. Each question row gets its own
 * DescriptorResolver, built from the shared callback and that question. The adapter later installs
 * it as the row's answer listener.
 */
package app.ticketing.waiver;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.cricket.fixtures2.DescriptorResolver;

public final class BuildWaiverItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaiverTicket ticket;
    public final Function2 callback;

    public BuildWaiverItemsContinuation(WaiverTicket ticket, Function2 callback, Continuation continuation) {
        super(2, continuation);
        this.ticket = ticket;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BuildWaiverItemsContinuation(ticket, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BuildWaiverItemsContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList list = new ArrayList<>();
        WaiverTicket ticket = this.ticket;
        // The header always comes first, so a ticket with no questions yields a list with only the
        // header.
        list.add(new HeaderItem(ticket.ticketType));
        List questions = ticket.questions;
        int index = 0;
        for (Object element : questions) {
            int nextIndex = index + 1;
            // index goes negative only after int overflow, and this guard turns that into an
            // exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PollSheetKt question = (PollSheetKt) element;
            // With three questions the list becomes header, Q, divider, Q, divider, Q, which is
            // six items. getLastIndex is 2, so the question at index 2 gets no divider after it.
            list.add(new QuestionItem(question, new DescriptorResolver(1, callback, question)));
            // Dividers go between questions, not after the last one
            if (index != CollectionsKt.getLastIndex(questions)) {
                list.add(DividerItem.INSTANCE);
            }
            index = nextIndex;
        }
        return list;
    }
}
