/*
 * Shows the waiver rows in a RecyclerView, where each WaiverListItem's viewType picks the layout:
 * 0 for questions, 1 for dividers and 2 for headers. onCreateViewHolder inflates and checks the
 * layout for that type, and onBindViewHolder fills question and header rows. A question row
 * reports the chosen answer back through its item's onAnswer function. List updates go through
 * ListAdapter, which diffs the old and new lists using the shared DIFF_CALLBACK config before it
 * dispatches changes.
 */
package app.ticketing.waiver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import java.util.concurrent.Executors;

import android.view.LayoutInflater;
import app.ui.binding2.RadioGroupBinding;
import app.ui.binding2.StandingsBinding;
import app.article2.FeedItemDiffCallback;
import androidx.viewbinding.ViewBindings;

public final class WaiverAdapter extends ListAdapter<WaiverListItem, RecyclerView.ViewHolder> {
    /**
     * Built once for the class, so every WaiverAdapter shares the same diff callback and the same
     * single background thread for diffing.
     */
    public static final AsyncDifferConfig DIFF_CALLBACK;

    static {
        FeedItemDiffCallback diffCallback = new FeedItemDiffCallback(8);
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(diffCallback);
        // With one thread, diffs run one after another in submit order rather than in parallel.
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        DIFF_CALLBACK = builder.build();
    }

    public WaiverAdapter() {
        // The static config gives ListAdapter both the item comparison and the executor it diffs
        // on.
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the value each item set in its constructor, so onCreateViewHolder must handle
        // every value an item can carry.
        return getItem(position).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WaiverListItem listItem = getItem(position);
        // Divider rows match neither branch and need no binding.
        if (listItem instanceof QuestionItem) {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            Object[] formatArgs = new Object[1];
            QuestionItem questionItem = (QuestionItem) listItem;
            PollSheetKt item = questionItem.item;
            Function1 onAnswer = questionItem.onAnswer;
            RadioGroupBinding binding = questionHolder.binding;
            Context context = ((ConstraintLayout) binding.root).getContext();
            // step is 1-based, so the first question shows 1 in the order string.
            formatArgs[0] = item.step;
            String string = context.getString(R.string.ticketing_question_waiver_order, formatArgs);
            binding.subtitleView.setText(string);
            binding.titleView.setText(item.getQuestion());
            // No listener while the buttons are set: a RadioGroup reports a button turned off as the checked
            // one, so a recycled row's old check would answer this item's question (or the one it held before).
            ((RadioGroup) binding.contentGroup).setOnCheckedChangeListener(null);
            // Both buttons are set from the stored answer before the listener is attached again
            // after them. Their own check changes therefore never reach onAnswer.
            RadioButton answer1Button = (RadioButton) binding.primaryView;
            String answer = item.getAnswer();
            // Intrinsics.areEqual accepts a null answer, so an unanswered question shows neither
            // button checked.
            answer1Button.setChecked(Intrinsics.areEqual(answer, "YES"));
            answer1Button.setText(R.string.ticketing_question_waiver_answer_yes);
            RadioButton answer2Button = (RadioButton) binding.secondaryView;
            answer2Button.setChecked(Intrinsics.areEqual(answer, "NO"));
            answer2Button.setText(R.string.ticketing_question_waiver_answer_no);
            ((RadioGroup) binding.contentGroup).setOnCheckedChangeListener(new AnswerCheckedListener(binding, onAnswer));
        } else if (listItem instanceof HeaderItem) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Header rows only show the ticket type text.
            String ticketType = ((HeaderItem) listItem).ticketType;
            ((TextView) headerHolder.binding.view).setText(ticketType);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn. missingId is moved ahead before each lookup,
        // so it names the first view that was not found.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticketing_item_waiver_question, parent, false);
            int missingId = R.id.answer1Button;
            RadioButton answer1Button = (RadioButton) ViewBindings.findChildViewById(view, R.id.answer1Button);
            if (answer1Button != null) {
                missingId = R.id.answer2Button;
                RadioButton answer2Button = (RadioButton) ViewBindings.findChildViewById(view, R.id.answer2Button);
                if (answer2Button != null) {
                    missingId = R.id.answerGroup;
                    RadioGroup answerGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.answerGroup);
                    if (answerGroup != null) {
                        missingId = R.id.descriptionTextView;
                        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTextView);
                        if (descriptionTextView != null) {
                            missingId = R.id.orderTextView;
                            TextView orderTextView = (TextView) ViewBindings.findChildViewById(view, R.id.orderTextView);
                            if (orderTextView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                RadioGroupBinding binding = new RadioGroupBinding(layout, answer1Button, answer2Button,
                                        answerGroup, descriptionTextView, orderTextView);
                                return new QuestionViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // Reached only when a child lookup returned null. For example, a layout without
            // answerGroup reports that id's resource name.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        RecyclerView.ViewHolder viewHolder;
        if (viewType != 1) {
            // Any type other than 0, 1 or 2 throws here instead of producing an empty holder.
            if (viewType != 2) {
                String message = "Unknown viewType: " + viewType;
                throw new UnsupportedOperationException(message);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticketing_item_waiver_header, parent, false);
            TextView typeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.typeTextView);
            if (typeTextView == null) {
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.typeTextView));
                throw new NullPointerException(message);
            }
            LinearLayout layout = (LinearLayout) view;
            StandingsBinding binding = new StandingsBinding(3, typeTextView, layout);
            viewHolder = new HeaderViewHolder(binding);
        } else {
            // The divider layout needs no child lookups, so its root view is wrapped directly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticketing_item_waiver_divider, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            viewHolder = new DividerViewHolder(view);
        }
        return viewHolder;
    }
}
