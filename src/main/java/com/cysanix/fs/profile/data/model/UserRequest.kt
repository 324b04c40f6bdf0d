package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * Body of PUT v1/profile/me; profilePicture is set after construction when an image is given.
 */
@Serializable
data class UserRequest(
    var id: String?,
    var minorId: String?,
    var email: String?,
    var firstName: String?,
    var lastName: String?,
    var address1: String?,
    var address2: String?,
    var address3: String?,
    var town: String?,
    var region: String?,
    var postcode: String?,
    var country: String?,
    var contactNumber: String?,
    var profilePicture: String? = null,
    var language: String?
) {
    // Sent only when set: null fields are left out of the body.
    var birthDate: String? = null
    var gender: String? = null
    var screenName: String? = null
}
