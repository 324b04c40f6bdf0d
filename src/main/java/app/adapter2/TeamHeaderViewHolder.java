/*
 * Holds the inflated view of a lineup's team header row, into which the adapter writes the team
 * name.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TeamHeaderViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public TeamHeaderViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
