/*
 * Common supertype of the per-source video events that VideoEventFactory returns.
 */
package events;

public abstract class VideoEvent extends PollEvent {
}
