/*
 * Common abstract base for the scorecard row holders, tying them to the recycler view library's
 * expandable item view holder.
 */
package app.scorecard;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public abstract class ExpandableViewHolder extends AbstractExpandableItemViewHolder {
    protected ExpandableViewHolder(View itemView) {
        super(itemView);
    }
}
