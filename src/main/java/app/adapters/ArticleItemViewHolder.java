/*
 * Wraps a CardBinding as a RecyclerView row holder, using its card as the item view and exposing
 * the binding publicly.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.CardBinding;

public final class ArticleItemViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE;

    public final CardBinding binding;

    static {
        TYPE = 0;
    }

    public ArticleItemViewHolder(CardBinding cardBinding) {
        super(cardBinding.card);
        this.binding = cardBinding;
    }
}
