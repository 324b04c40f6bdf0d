/*
 * A VideoEvent that VideoEventFactory.fromSource builds for the DICE source.
 */
package events;

public final class DiceVideoEvent extends VideoEvent {
    public DiceVideoEvent(String videoId) {
    }
}
