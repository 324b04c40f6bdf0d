/*
 * Value type for one ticket's waiver, holding its id, its type and its list of questions, which
 * Questionnaire callers read through getQuestions. Equality covers all three fields. Replacing the
 * questions list therefore gives an unequal ticket unless the lists are equal element by element.
 */
package app.ticketing.waiver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ticket.Questionnaire;

public final class WaiverTicket implements Questionnaire {
    public final String ticketId;
    public final String ticketType;
    public final List questions;

    public WaiverTicket(String ticketId, String ticketType, List questions) {
        this.ticketId = ticketId;
        this.ticketType = ticketType;
        this.questions = questions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaiverTicket)) {
            return false;
        }
        WaiverTicket waiverTicket = (WaiverTicket) obj;
        String ticketId = waiverTicket.ticketId;
        if (!Intrinsics.areEqual(this.ticketId, ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(ticketType, waiverTicket.ticketType)) {
            return false;
        }
        if (!Intrinsics.areEqual(questions, waiverTicket.questions)) {
            return false;
        }
        return true;
    }

    @Override
    public final List getQuestions() {
        // Returns the stored list itself, not a copy.
        return questions;
    }

    @Override
    public final int hashCode() {
        int result = ticketId.hashCode() * 31;
        // Only ticketType is null-checked; ticketId and questions must be non-null for hashCode to
        // work.
        int withType = (result + (ticketType == null ? 0 : ticketType.hashCode())) * 31;
        return questions.hashCode() + withType;
    }

    @Override
    public final String toString() {
        return "WaiverItem(ticketId=" + ticketId + ", ticketType=" + ticketType + ", questions=" + questions + ")";
    }
}
