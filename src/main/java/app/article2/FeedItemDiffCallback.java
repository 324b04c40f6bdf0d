package app.article2;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Each adapter holds one static instance; type is fixed at construction.
 */
public final class FeedItemDiffCallback extends DiffUtil.ItemCallback {
    // 0 for the news feed list, 1 for the carousel, 4 for the home rows; the other adapters pass 2, 3, 5 to 8
    public final int type;

    public FeedItemDiffCallback(int type) {
        super();
        this.type = type;
    }

    // Feed, carousel and home rows are the same item when their keys match; the other lists'
    // items (standings, chooser, ball-by-ball, fixtures, memberships, waiver) when they are equal.
    // Contents are the same when the items are equal.
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                return ((FeedItem) oldItem).key.equals(((FeedItem) newItem).key);
            case 1:
                return ((CarouselItem) oldItem).key.equals(((CarouselItem) newItem).key);
            case 4:
                return ((app.home.HomeItem) oldItem).key.equals(((app.home.HomeItem) newItem).key);
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
