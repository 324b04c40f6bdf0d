package app.home;

public final class MoreItem extends HomeItem {

    /**
     * One shared instance; key "moreItem" and view type 4 select the more row.
     */
    public static final MoreItem INSTANCE = new MoreItem();

    public MoreItem() {
        super("moreItem", 4);
    }
}
