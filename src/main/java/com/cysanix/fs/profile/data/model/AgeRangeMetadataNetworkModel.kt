/*
 * Serializable age range metadata whose two fields may both be absent.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeMetadataNetworkModel (
    val order: String? = null,
    val sourceId: String? = null
)
