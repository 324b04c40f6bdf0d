/*
 * Home entry of view type 0 that wraps a CricketFixture and is keyed by its cricviz id as text.
 */
package app.home;

import com.cysanix.opta.cricket.fixtures.data.CricketFixture;

import kotlin.jvm.internal.Intrinsics;

public final class FixtureItem extends HomeItem {

    public final CricketFixture fixture;

    public FixtureItem(CricketFixture cricketFixture) {
        // The super call must come first, so a null fixture fails here, before the check below
        // runs.
        super(String.valueOf(cricketFixture.getCricvizId()), 0);
        Intrinsics.checkNotNullParameter(cricketFixture, "fixture");
        fixture = cricketFixture;
    }
}
