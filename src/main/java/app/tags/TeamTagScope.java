/*
 * TagScope that carries a team id and has value equality, so two instances with equal teamId
 * strings are equal and hash alike.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;


public final class TeamTagScope extends TagScope {
    public final String teamId;

    public TeamTagScope(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamTagScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamId, ((TeamTagScope) obj).teamId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null teamId, while equals compares ids with the null-aware
        // Intrinsics.areEqual.
        return this.teamId.hashCode();
    }

    @Override
    public final String toString() {
        return "Team(teamId=" + this.teamId + ")";
    }
}
