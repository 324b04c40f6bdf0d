/*
 * A VideoEvent for the YOUTUBE source that keeps the given videoId.
 */
package events;

public final class YoutubeVideoEvent extends VideoEvent {
    public final String videoId;

    public YoutubeVideoEvent(String videoId) {
        this.videoId = videoId;
    }
}
