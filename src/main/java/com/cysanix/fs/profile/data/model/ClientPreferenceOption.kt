/*
 * One selectable option of a client preference, carrying whether it is selected.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferenceOption(
    val id: Int,
    val value: String,
    val metadata: ClientPreferenceOptionMetadata,
    val selected: Boolean,
)
