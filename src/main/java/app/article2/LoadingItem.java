/*
 * Load-more feed row, keyed "LOADING" with view type 2.
 */
package app.article2;

public final class LoadingItem extends FeedItem {
    public static final LoadingItem INSTANCE = new LoadingItem();

    public LoadingItem() {
        super("LOADING", 2);
    }
}
