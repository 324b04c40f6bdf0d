/*
 * A VideoEvent that VideoEventFactory.fromSource builds for the STREAM source.
 */
package events;

public final class StreamVideoEvent extends VideoEvent {
    public StreamVideoEvent(String videoId) {
    }
}
