/*
 * Serializable wrapper for age range choices, where the options list is required.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class AgeRangeOptionsNetworkModel(
    val options: List<AgeRangeNetworkModel>
)
