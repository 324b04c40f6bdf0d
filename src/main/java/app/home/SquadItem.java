package app.home;

public final class SquadItem extends HomeItem {

    /**
     * One shared instance; key "squadItem" and view type 3 select the squad row.
     */
    public static final SquadItem INSTANCE = new SquadItem();

    public SquadItem() {
        super("squadItem", 3);
    }
}
