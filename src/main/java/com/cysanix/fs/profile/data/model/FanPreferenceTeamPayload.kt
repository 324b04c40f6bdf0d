/*
 * Serializable payload carrying the selected option ids as a list of integers.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class FanPreferenceTeamPayload(
    val selectedOptionIds: List<Int>
)
