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
}
