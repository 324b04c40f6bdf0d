/*
 * Request body wrapping a list of Preferences values, serialized with kotlinx.serialization.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class ClientPreferencesRequestBodyV2(
    val preferences: List<Preferences>
)
