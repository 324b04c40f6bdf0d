package app.events3;

import eventbus.EventList;

public final class EventConstants {
    /**
     * One shared EventList, created once when the class initialises.
     */
    public static final EventList events;

    public static final EventConstants INSTANCE = new EventConstants();

    static {
        events = new EventList();
    }

}
