/*
 * Lists two app event kinds; each constant's toString returns its stored string, which here equals
 * the constant's name.
 */
package app.analytics2;

public enum AppEventType {

    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    private final String eventType;

    AppEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return eventType;
    }

}
