/*
 * A field-less NavigationEvent offered as one shared INSTANCE constant.
 */
package app.events3;

public final class OpenTicketsEvent extends NavigationEvent {
    public static final OpenTicketsEvent INSTANCE = new OpenTicketsEvent();
}
