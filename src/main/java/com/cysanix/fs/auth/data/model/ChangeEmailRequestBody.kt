/*
 * Serializable request body carrying an email and password, both required when decoding.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
class ChangeEmailRequestBody(val email: String, val password: String)
