/*
 * Holds a competition chooser row's ContainerBinding and uses its FrameLayout root as the item
 * view; VIEW_TYPE is 0.
 */
package standings.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ContainerBinding;

public final class CompetitionChooserViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ContainerBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public CompetitionChooserViewHolder(ContainerBinding containerBinding) {
        super((FrameLayout) containerBinding.layout);
        this.binding = containerBinding;
    }
}
