package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.Waiver;

/**
 * Keeps the card binding so bind code can reach its views; TYPE is always 0.
 */
public final class ArticleCardViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE;
    public final Waiver binding;

    static {
        TYPE = 0;
    }

    public ArticleCardViewHolder(Waiver waiver) {
        super((CardView) waiver.cardView);
        this.binding = waiver;
    }

}
