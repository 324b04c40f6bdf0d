/*
 * Base carousel entry: a diff key plus a view type fixed at 1.
 */
package app.article2;

public abstract class CarouselItem {
    public final String key;
    public final int viewType;

    public CarouselItem(String str) {
        this.key = str;
        this.viewType = 1;
    }
}
