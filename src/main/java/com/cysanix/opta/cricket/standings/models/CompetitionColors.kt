/*
 * Holds a competition's colour pair; the text colour is -1 when it is not passed.
 */
package com.cysanix.opta.cricket.standings.models

class CompetitionColors(
    val competitionColor: Int,
    val competitionTextColor: Int = -1,
)
