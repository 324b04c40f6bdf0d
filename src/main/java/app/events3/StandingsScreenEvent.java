/*
 * A ParamEvent carrying a competition id and a list of competitions; two events are equal when
 * both match. The list is stored as given, so later changes to it change this event's hash and
 * equality.
 */
package app.events3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StandingsScreenEvent extends ParamEvent {
    public final int compId;

    public final List competitions;

    public StandingsScreenEvent(int compId, ArrayList competitions) {
        this.compId = compId;
        this.competitions = competitions;
    }

    @Override
    public final String toString() {
        return "StandingsScreenEvent(" +
                "compId=" + compId +
                ", competitions=" + competitions +
                ')';
    }

    @Override
    public final int hashCode() {
        // The hash is compId times 31 plus the list hash. Example: compId 2 with an empty
        // ArrayList, whose hash is 1, gives 63. competitions must not be null here.
        return Integer.valueOf(compId).hashCode() * 31 + this.competitions.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof StandingsScreenEvent))
            return false;

        StandingsScreenEvent other = (StandingsScreenEvent)o;

        if (this.compId != other.compId)
            return false;
        if (!Intrinsics.areEqual(this.competitions, other.competitions))
            return false;

        return true;
    }
}
