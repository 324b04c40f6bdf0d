/*
 * A ParamEvent carrying one team id, compared and hashed by that id alone. Integer's hash is the
 * value itself, so SquadScreenEvent(7) hashes to 7 and equals any other event for team 7.
 */
package app.events3;

public final class SquadScreenEvent extends ParamEvent {
    public final int teamId;

    public SquadScreenEvent(int teamId) {
        this.teamId = teamId;
    }

    @Override
    public final String toString() {
        return "SquadScreenEvent(" +
                "teamId=" + teamId +
                ')';
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(teamId).hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SquadScreenEvent))
            return false;

        SquadScreenEvent other = (SquadScreenEvent)o;

        if (this.teamId != other.teamId)
            return false;

        return true;
    }
}
