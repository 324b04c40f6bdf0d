/*
 * Immutable pair of two lists, tabs and polls, that StateUpdateEffect reads out of an
 * ArticleState's data and splits into a ViewState; the constructor rejects a null for either list.
 */
package app.garremex;

import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DataPayload {
    public final List tabs;
    public final List polls;

    public DataPayload(List tabs, List polls) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(polls, "polls");
        this.tabs = tabs;
        this.polls = polls;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPayload)) {
            return false;
        }
        DataPayload other = (DataPayload) o;
        List otherTabs = other.tabs;
        if (!Intrinsics.areEqual(this.tabs, otherTabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(polls, other.polls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as tabs * 31 + polls, so tabs hashing to 2 and polls to 5
        // give 67; equal lists give equal hashes, matching equals.
        int result = tabs.hashCode() * 31;
        return polls.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DataPayload(tabs=" + tabs + ", polls=" + polls + ")";
    }
}
