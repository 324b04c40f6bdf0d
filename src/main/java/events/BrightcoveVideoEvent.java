/*
 * A VideoEvent that VideoEventFactory.fromSource builds for the BRIGHTCOVE source.
 */
package events;

public final class BrightcoveVideoEvent extends VideoEvent {
    public BrightcoveVideoEvent(String videoId) {
    }
}
