/*
 * Serializable status plus optional data; data defaults to null when absent from decoded input.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    var status: String,
    var data: String? = null
)
