/*
 * Immutable snapshot of the match centre screen: the fixture, which may be null, the non-null tab
 * list and the polls load state, which may be null. The effects publish it through the view
 * model's MutableStateFlow, whose compareAndSet and change detection rely on the equals and
 * hashCode here.
 */
package app.garremex;

import com.cysanix.opta.cricket.fixtures.data.CricketFixture;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resource.ArticleState;

public final class ViewState {
    public final CricketFixture fixture;
    public final List tabs;
    public final ArticleState polls;

    public ViewState(CricketFixture fixture, List tabs, ArticleState polls) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.fixture = fixture;
        this.tabs = tabs;
        this.polls = polls;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewState)) {
            return false;
        }
        ViewState other = (ViewState) o;
        CricketFixture otherFixture = other.fixture;
        if (!Intrinsics.areEqual(fixture, otherFixture)) {
            return false;
        }
        if (!Intrinsics.areEqual(tabs, other.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(polls, other.polls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CricketFixture currentFixture = fixture;
        // Null fixture and polls count as 0; e.g. a null fixture, tabs hashing to 3 and null polls
        // give (0 + 3) * 31 + 0 = 93.
        int result = (currentFixture == null ? 0 : currentFixture.hashCode()) * 31;
        int hash = (tabs.hashCode() + result) * 31;
        ArticleState currentPolls = this.polls;
        return hash + (currentPolls != null ? currentPolls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ViewState(fixture=" + fixture + ", tabs=" + tabs + ", polls=" + polls + ")";
    }
}
