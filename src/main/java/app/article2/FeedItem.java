/*
 * Base feed row: a diff key and the view type its subclass picks.
 */
package app.article2;

public abstract class FeedItem {
    public final String key;
    public final int viewType;

    public FeedItem(String str, int i) {
        this.key = str;
        this.viewType = i;
    }
}
