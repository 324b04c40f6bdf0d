/*
 * A fixed set of ParamEvent constants, each a separate field-less instance. They carry no data, so
 * one constant is told from another only by which object it is.
 */
package app.events3;

public final class ShowTabEvent extends ParamEvent {
    /**
     * TAB_1 to TAB_11 hold no index: the number exists only in the field name. The named constants
     * below are separate objects, not aliases of these.
     */
    public static final ShowTabEvent TAB_1 = new ShowTabEvent();

    public static final ShowTabEvent TAB_2 = new ShowTabEvent();

    public static final ShowTabEvent TAB_3 = new ShowTabEvent();

    public static final ShowTabEvent TAB_4 = new ShowTabEvent();

    public static final ShowTabEvent TAB_5 = new ShowTabEvent();

    public static final ShowTabEvent TAB_6 = new ShowTabEvent();

    public static final ShowTabEvent TAB_7 = new ShowTabEvent();

    public static final ShowTabEvent TAB_8 = new ShowTabEvent();

    public static final ShowTabEvent TAB_9 = new ShowTabEvent();

    public static final ShowTabEvent TAB_10 = new ShowTabEvent();

    public static final ShowTabEvent TAB_11 = new ShowTabEvent();

    // The tabs the menu opens by name.
    public static final ShowTabEvent NEWS = new ShowTabEvent();

    public static final ShowTabEvent VIDEO = new ShowTabEvent();

    public static final ShowTabEvent FIXTURES = new ShowTabEvent();

    public static final ShowTabEvent TABLES = new ShowTabEvent();

    public static final ShowTabEvent TICKETS = new ShowTabEvent();

    public static final ShowTabEvent MAP = new ShowTabEvent();

    public static final ShowTabEvent ABOUT = new ShowTabEvent();

    public static final ShowTabEvent TWITTER = new ShowTabEvent();
}
