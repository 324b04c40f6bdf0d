/*
 * Holds a header row. It keeps the owning fragment and the row view, has no bind step, and its
 * VIEW_TYPE is set to 0 in the static block.
 */
package ticketing.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final MyAccountFragment fragment;
    public final View itemView;

    static {
        VIEW_TYPE = 0;
    }

    public HeaderViewHolder(MyAccountFragment myAccountFragment, View view) {
        super(view);
        this.fragment = myAccountFragment;
        this.itemView = view;
    }
}
