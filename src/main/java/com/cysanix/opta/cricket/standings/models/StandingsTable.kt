/*
 * Serializable standings table: only competition id and name are required, tour fields default to
 * null, and groups default to an empty list.
 */
package com.cysanix.opta.cricket.standings.models

import kotlinx.serialization.Serializable

@Serializable
data class StandingsTable(
    val competitionId: Int,
    val competitionName: String,
    val tourId: Int? = null,
    val tourName: String? = null,
    val groups: List<StandingsGroup> = emptyList(),
)
