/*
 * Serializable data class holding three boolean contact flags: email, sms and post.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPreferencesRequestBody(
    val email: Boolean,
    val sms: Boolean,
    val post: Boolean,
)
