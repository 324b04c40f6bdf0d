package app.events3;

/**
 * Base of the events that open a tab or a screen for an id.
 */
public abstract class ParamEvent {
}
