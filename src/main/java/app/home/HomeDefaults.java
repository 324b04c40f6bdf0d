/*
 * Holds one static CricketFixture built entirely from constant values.
 */
package app.home;

import com.cysanix.opta.cricket.fixtures.data.CricketCompetition;
import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureStatus;
import com.cysanix.opta.cricket.fixtures.data.CricketVenue;

public abstract class HomeDefaults {

    /**
     * Built with FIXTURE status, with the competition and the venue each given 1 and an empty
     * name, and with every other field null, 0 or false; every user shares this one object.
     */
    public static final CricketFixture placeholderFixture = new CricketFixture(1,
            null,
            CricketFixtureStatus.FIXTURE,
            null,
            null,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            new CricketCompetition(1, "", null, null, null),
            new CricketVenue(1, "", null, null),
            null,
            null,
            null,
            null,
            null,
            null
    );
}
