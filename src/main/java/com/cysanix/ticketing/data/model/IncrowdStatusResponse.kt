/*
 * Serializable wrapper around one status string; var allows reassignment after decoding.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IncrowdStatusResponse(
    var status: String
)
