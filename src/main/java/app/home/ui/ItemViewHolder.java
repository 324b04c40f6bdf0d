/*
 * Holds the LayoutBinding for one list item and uses the binding's root as the item view, so the
 * adapter can reach the child views through binding.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.LayoutBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public ItemViewHolder(LayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
