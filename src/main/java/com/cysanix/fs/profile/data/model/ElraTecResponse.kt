/*
 * Generic serializable wrapper pairing a status string with a data payload of type T.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class ElraTecResponse<T>(
    val status: String,
    val data: T
)
