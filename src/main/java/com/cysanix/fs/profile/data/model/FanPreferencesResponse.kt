/*
 * Serializable response with the same fields as ElraTecResponse, holding a FanPreferences list as
 * data.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class FanPreferencesResponse(
    val status: String,
    val data: List<FanPreferences>
)
