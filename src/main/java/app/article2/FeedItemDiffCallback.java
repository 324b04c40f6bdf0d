package app.article2;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Each adapter holds one static instance; type is fixed at construction.
 */
public final class FeedItemDiffCallback extends DiffUtil.ItemCallback {
    // 0 for the news feed list, 1 for the carousel
    public final int type;

    public FeedItemDiffCallback(int type) {
        super();
        this.type = type;
    }

    // Rows are the same item when their keys match; their contents, when the items are equal.
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.type == 0) {
            return ((FeedItem) oldItem).key.equals(((FeedItem) newItem).key);
        }
        return ((CarouselItem) oldItem).key.equals(((CarouselItem) newItem).key);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
