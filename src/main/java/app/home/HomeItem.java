/*
 * Base of every home list entry: a key plus the view type HomeAdapter uses to pick a holder.
 */
package app.home;

public abstract class HomeItem {

    public final String key;
    public final int viewType;

    public HomeItem(String key, int viewType) {
        this.key = key;
        this.viewType = viewType;
    }
}
