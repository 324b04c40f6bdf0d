/*
 * Display metadata for a preference option, with its order held as a string.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferenceOptionMetadata(
    val hidden: Boolean,
    val order: String,
)
