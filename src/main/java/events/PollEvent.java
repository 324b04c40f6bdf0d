package events;

/**
 * Base of the events the content screens send through BridgeEvents.dispatchEvent.
 */
public abstract class PollEvent {
}
