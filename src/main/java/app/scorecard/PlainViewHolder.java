/*
 * Scorecard row holder with no binding logic of its own; it only keeps the row's view.
 */
package app.scorecard;

import android.view.View;

public final class PlainViewHolder extends ExpandableViewHolder {
    public final View itemView;

    public PlainViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
