package config

/** Fixture-list settings of the club, set once at start-up. */
object CricketFixturesConfig {
    /** The venue whose upcoming fixtures offer tickets; null offers none. */
    @JvmStatic var ticketsVenueId: Int? = null
}
