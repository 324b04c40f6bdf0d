/*
 * Holds a carousel card binding for a RecyclerView row, handing the binding's card view to the
 * base holder as the item view.
 */
package app.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.CarouselCardBinding;

public final class ArticleCardViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE;
    public final CarouselCardBinding binding;

    static {
        TYPE = 0;
    }

    public ArticleCardViewHolder(CarouselCardBinding waiver) {
        super((CardView) waiver.cardView);
        this.binding = waiver;
    }

}
