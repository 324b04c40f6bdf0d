package app.cricket.theme

import com.cysanix.opta.cricket.fixtures.data.CompetitionColors

/** Fixture card colours by competition id, set once at start-up; a competition without an entry keeps the card's own colours. */
object CompetitionTheme {
    @JvmField var colorsByCompetition: Map<Int, CompetitionColors> = emptyMap()
}
