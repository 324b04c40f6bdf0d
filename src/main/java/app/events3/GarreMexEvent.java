/*
 * A ParamEvent carrying one match id. equals and hashCode use only that id, and Integer's hash is
 * the value itself. So GarreMexEvent(42) hashes to 42 and equals any other instance built with 42.
 */
package app.events3;

public final class GarreMexEvent extends ParamEvent {
    public final int matchId;

    public GarreMexEvent(int matchId) {
        this.matchId = matchId;
    }

    @Override
    public final String toString() {
        return "GarreMexEvent(" +
                "matchId=" + matchId +
                ')';
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(matchId).hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GarreMexEvent))
            return false;

        GarreMexEvent other = (GarreMexEvent)o;

        if (this.matchId != other.matchId)
            return false;

        return true;
    }
}
