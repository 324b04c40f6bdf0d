/*
 * Holds one player decoded from a squad response.
 */
package com.cysanix.opta.cricket.squad.data

import kotlinx.serialization.Serializable

/**
 * Only id is required; any absent field decodes as null.
 */
@Serializable
data class CricketPlayer(
    val id: Int,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val role: String? = null,
    val imageUrl: String? = null
)
