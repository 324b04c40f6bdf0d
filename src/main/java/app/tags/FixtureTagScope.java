/*
 * TagScope that carries a fixture id and has value equality, so two instances with equal fixtureId
 * strings are equal and hash alike.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;


public final class FixtureTagScope extends TagScope {
    public final String fixtureId;

    public FixtureTagScope(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixtureTagScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fixtureId, ((FixtureTagScope) obj).fixtureId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null fixtureId, while equals compares ids with the null-aware
        // Intrinsics.areEqual.
        return this.fixtureId.hashCode();
    }

    @Override
    public final String toString() {
        return "Fixture(fixtureId=" + this.fixtureId + ")";
    }
}
