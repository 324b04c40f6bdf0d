/*
 * A field-less NavigationEvent offered as one shared INSTANCE constant.
 */
package app.events3;

public final class OpenShopEvent extends NavigationEvent {
    public static final OpenShopEvent INSTANCE = new OpenShopEvent();
}
