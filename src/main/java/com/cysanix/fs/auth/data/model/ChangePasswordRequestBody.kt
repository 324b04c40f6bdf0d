/*
 * Serializable body pairing old and new passwords; both fields are mutable and required.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordRequestBody(var oldPassword: String, var newPassword: String)
