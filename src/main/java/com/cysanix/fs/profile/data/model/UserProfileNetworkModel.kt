/*
 * Carries a user profile for kotlinx.serialization; only id and email are required, enabled
 * defaults to true and every other field defaults to null.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails when id or email is absent, while missing optional keys take their defaults.
 */
@Serializable
data class UserProfileNetworkModel(
    var id: Int,
    var email: String,
    var minorId: String? = null,
    var enabled: Boolean? = true,
    var firstName: String? = null,
    var otherNames: String? = null,
    var lastName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var town: String? = null,
    var region: String? = null,
    var country: String? = null,
    var postcode: String? = null,
    var contactNumber: String? = null,
    var screenName: String? = null,
    var profilePicture: String? = null
)
