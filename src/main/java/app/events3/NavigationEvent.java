package app.events3;

/**
 * Base of the events that open a screen, a link or a modal.
 */
public abstract class NavigationEvent {
}
