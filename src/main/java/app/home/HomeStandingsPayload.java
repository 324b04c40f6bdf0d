/*
 * Value object that pairs a non-null HomeViewState with a standings map; equality, hashing and
 * text are all built from both fields.
 */
package app.home;

import java.util.Map;

import home.HomeViewState;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStandingsPayload {

    public final Map standings;
    public final HomeViewState viewState;

    public HomeStandingsPayload(HomeViewState seasonTicketViewHolder, Map map) {
        Intrinsics.checkNotNullParameter(seasonTicketViewHolder, "viewState");
        viewState = seasonTicketViewHolder;
        standings = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStandingsPayload)) {
            return false;
        }
        HomeStandingsPayload dataPayload = (HomeStandingsPayload) obj;
        // areEqual tolerates nulls, so two payloads with equal view states and null standings
        // count as equal.
        if (!Intrinsics.areEqual(viewState, dataPayload.viewState)) {
            return false;
        }
        Map map = standings;
        Map otherMap = dataPayload.standings;
        if (!Intrinsics.areEqual(map, otherMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the viewState hash times 31 plus the standings hash; for example, hashes 2 and
        // 5 give 67.
        int hash = viewState.hashCode() * 31;
        return standings.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The text says DataPayload rather than the class name, so searches in logs must use that
        // label.
        return "DataPayload(viewState=" + viewState + ", standings=" + standings + ")";
    }
}
