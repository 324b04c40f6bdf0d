package config

import com.cysanix.opta.cricket.fixtures.data.CricketFixtureFilterContainer

/** Fixture-list settings of the club, set once at start-up. */
object CricketFixturesConfig {
    /** The venue whose upcoming fixtures offer tickets; null offers none. */
    @JvmStatic var ticketsVenueId: Int? = null
    /** The filters the fixture lists offer, with their starting switch states. */
    @JvmStatic var filters: CricketFixtureFilterContainer = CricketFixtureFilterContainer(0)
}
