/*
 * Serializable body with a single email field that is mutable and required.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
class ForgotPasswordRequestBody(var email: String)
