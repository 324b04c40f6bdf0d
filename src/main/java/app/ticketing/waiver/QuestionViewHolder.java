/*
 * Holds a question row's RadioGroupBinding, whose root must be a ConstraintLayout; WaiverAdapter
 * sets text and radio buttons through it.
 */
package app.ticketing.waiver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RadioGroupBinding;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final RadioGroupBinding binding;

    public QuestionViewHolder(RadioGroupBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
