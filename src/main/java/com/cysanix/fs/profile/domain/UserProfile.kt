/*
 * A view of the network profile reduced to first and last name; from copies both as they are,
 * nulls included.
 */
package com.cysanix.fs.profile.domain

import com.cysanix.fs.profile.data.model.UserProfileNetworkModel

data class UserProfile(
    val firstName: String?,
    val lastName: String?
) {
    companion object {
        fun from(model: UserProfileNetworkModel) = UserProfile(
            firstName = model.firstName,
            lastName = model.lastName
        )
    }
}
