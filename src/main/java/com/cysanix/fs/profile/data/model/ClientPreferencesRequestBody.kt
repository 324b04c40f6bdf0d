/*
 * Request body listing the selected option ids as integers, serialized with kotlinx.serialization.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class ClientPreferencesRequestBody(
    val selectedOptionIds: List<Int>
)
