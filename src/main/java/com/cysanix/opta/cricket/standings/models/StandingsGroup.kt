/*
 * Serializable standings group: only roundType is required, and a missing name or teams list
 * decodes as null or an empty list.
 */
package com.cysanix.opta.cricket.standings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsGroup(
    val name: String? = null,
    val roundType: Int,
    val teams: List<StandingsTeam> = emptyList(),
)
