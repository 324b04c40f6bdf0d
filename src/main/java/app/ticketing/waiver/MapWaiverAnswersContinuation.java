/*
 * Builds a WaiverTicket from a list of QuestionAnswer entries, with one PollSheetKt per entry in
 * the same order. Each entry's answer comes from the first question in the optional waiver whose
 * question text matches. The answer stays null when the waiver is null, has no questions or holds
 * no match. An entry's position sets both its string id and its 1-based step.
 */
package app.ticketing.waiver;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import ticket.QuestionAnswer;
import ticket.Questionnaire;

public final class MapWaiverAnswersContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ticketId;
    public final String ticketType;
    public final List answers;
    public final Questionnaire waiver;

    public MapWaiverAnswersContinuation(String ticketId, String ticketType, List answers, Questionnaire waiver,
            Continuation continuation) {
        super(2, continuation);
        this.ticketId = ticketId;
        this.ticketType = ticketType;
        this.answers = answers;
        this.waiver = waiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MapWaiverAnswersContinuation(ticketId, ticketType, this.answers, waiver, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapWaiverAnswersContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterable answers = (Iterable) this.answers;
        // Presizes the list to the collection's size, or to 10 when answers is only an Iterable.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
        int index = 0;
        for (Object element : answers) {
            int step = index + 1;
            // Reset to null on each pass, so an unmatched entry never keeps the previous entry's
            // answer.
            String answer = null;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            QuestionAnswer questionAnswer = (QuestionAnswer) element;
            Questionnaire waiver = this.waiver;
            // Take over the answer already given to the same question, if any
            if (waiver != null) {
                // The waiver's questions are also read as QuestionAnswer and compared by
                // getQuestion with areEqual, so two null questions also match.
                List questions = waiver.getQuestions();
                if (questions != null) {
                    Iterator iterator = ((Iterable) questions).iterator();
                    Object candidate;
                    // This linear search stops at the first match, so later duplicates of the same
                    // question are never consulted.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((QuestionAnswer) candidate).getQuestion(), questionAnswer.getQuestion()));
                    QuestionAnswer matchingAnswer = (QuestionAnswer) candidate;
                    if (matchingAnswer != null) {
                        answer = matchingAnswer.getAnswer();
                    }
                }
            }
            // For the third entry index is 2, which gives id "2" and step 3.
            list.add(new PollSheetKt(String.valueOf(index), step, questionAnswer.getQuestion(), answer));
            index = step;
        }
        return new WaiverTicket(ticketId, ticketType, list);
    }
}
