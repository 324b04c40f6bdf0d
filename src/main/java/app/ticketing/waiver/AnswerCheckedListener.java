/*
 * Turns a check change in a yes/no radio group into an answer string. The primary button reports
 * "YES", the secondary button reports "NO", and the string is passed to onAnswer.
 */
package app.ticketing.waiver;

import kotlin.jvm.functions.Function1;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.binding2.RadioGroupBinding;

public final class AnswerCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroupBinding binding;
    public final Function1 onAnswer;

    public AnswerCheckedListener(RadioGroupBinding binding, Function1 onAnswer) {
        this.binding = binding;
        this.onAnswer = onAnswer;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioGroupBinding binding = this.binding;
        Function1 onAnswer = this.onAnswer;
        String answer;
        // Any other id returns without calling onAnswer, such as the -1 a RadioGroup reports once
        // it has been cleared.
        if (checkedId == ((RadioButton) binding.primaryView).getId()) {
            answer = "YES";
        } else {
            if (checkedId != ((RadioButton) binding.secondaryView).getId()) {
                return;
            }
            answer = "NO";
        }
        onAnswer.invoke(answer);
    }
}
