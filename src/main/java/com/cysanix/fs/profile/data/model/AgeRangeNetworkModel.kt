/*
 * Serializable age range entry: id is required, the rest are optional, and selected defaults to
 * false.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeNetworkModel (
    val id: Int,
    val value: String? = null,
    val metadata: AgeRangeMetadataNetworkModel? = null,
    val selected: Boolean = false,
)
