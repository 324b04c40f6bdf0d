/*
 * Parcelable pair of email and set flags, built from a network model whose flags may be null.
 */
package com.cysanix.fs.profile.domain

import android.os.Parcelable
import com.cysanix.fs.profile.data.model.ContactPreferencesNetworkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPreferences(val email: Boolean, val set: Boolean = false) : Parcelable {
    companion object {
        /**
         * A null network flag becomes false, so a model with both flags null yields email = false
         * and set = false.
         */
        internal fun from(networkModel: ContactPreferencesNetworkModel) = ContactPreferences(
            email = networkModel.email ?: false,
            set = networkModel.set ?: false
        )
    }
}
