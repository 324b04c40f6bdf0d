/*
 * A field-less NavigationEvent offered as one shared INSTANCE constant.
 */
package app.events3;

public final class OpenNewsEvent extends NavigationEvent {
    public static final OpenNewsEvent INSTANCE = new OpenNewsEvent();
}
