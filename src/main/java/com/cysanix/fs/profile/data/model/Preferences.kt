/*
 * Serializable pairing of a string key with a list of selected integer option IDs.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class Preferences(
    val key: String,
    val selectedOptionIds: List<Int>,
)
