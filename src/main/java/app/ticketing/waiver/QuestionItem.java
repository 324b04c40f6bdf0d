/*
 * Question row with view type 0 whose list id is the PollSheetKt's id. It also carries the
 * onAnswer function that WaiverAdapter wires to the row's radio group.
 */
package app.ticketing.waiver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cricket.fixtures2.DescriptorResolver;

public final class QuestionItem extends WaiverListItem {
    public final PollSheetKt item;
    public final Function1 onAnswer;

    public QuestionItem(PollSheetKt item, DescriptorResolver onAnswer) {
        super(item.id, 0);
        this.item = item;
        this.onAnswer = onAnswer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionItem)) {
            return false;
        }
        QuestionItem questionItem = (QuestionItem) obj;
        PollSheetKt item = questionItem.item;
        // Equality needs both the item and onAnswer to match. Two rows for the same question are
        // equal only if their onAnswer objects are also equal.
        if (!Intrinsics.areEqual(this.item, item)) {
            return false;
        }
        if (!Intrinsics.areEqual(onAnswer, questionItem.onAnswer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; item and onAnswer must both be non-null.
        int result = item.hashCode() * 31;
        return onAnswer.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Question(item=" + item + ", onAnswer=" + onAnswer + ")";
    }
}
