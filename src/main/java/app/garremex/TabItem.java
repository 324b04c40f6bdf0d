/*
 * Base for the tab singletons, holding the string resource id of the tab title.
 */
package app.garremex;

public abstract class TabItem {
    public final int titleRes;

    public TabItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
