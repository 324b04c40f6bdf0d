/*
 * Holds one team's row in a standings table; only id, name and position are required, every
 * statistic defaults to null.
 */
package com.cysanix.opta.cricket.standings.models

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats the defaulted properties as optional, so missing statistics
 * decode as null instead of failing.
 */
@Serializable
data class StandingsTeam(
    val id: Int,
    val name: String,
    val position: Int,
    val points: Double? = null,
    val played: Int? = null,
    val won: Int? = null,
    val drawn: Int? = null,
    val lost: Int? = null,
    val tied: Int? = null,
    val runRate: Double? = null,
    val noResult: Int? = null,
    val pointsDeducted: Int? = null,
    val batting: Int? = null,
    val bowling: Int? = null
)
