/*
 * A field-less NavigationEvent offered as one shared INSTANCE constant.
 */
package app.events3;

public final class OpenSettingsEvent extends NavigationEvent {
    public static final OpenSettingsEvent INSTANCE = new OpenSettingsEvent();
}
