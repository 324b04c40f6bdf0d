/*
 * Holds one app-wide PublishSubject on which any Object can be posted; subscribers see only items
 * posted after they subscribe.
 */
package app.events3;

import io.reactivex.subjects.PublishSubject;

public final class EventConstants {
    public static final PublishSubject<Object> events;

    public static final EventConstants INSTANCE = new EventConstants();

    static {
        events = PublishSubject.create();
    }

}
