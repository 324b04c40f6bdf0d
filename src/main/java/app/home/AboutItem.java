/*
 * Fixed home entry with key "aboutItem" and view type 5, shared through INSTANCE.
 */
package app.home;

public final class AboutItem extends HomeItem {

    public static final AboutItem INSTANCE = new AboutItem();

    public AboutItem() {
        super("aboutItem", 5);
    }
}
