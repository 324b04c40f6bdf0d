/*
 * Parcelable domain form of one client's contact preferences, built from the network model by the
 * internal companion factory. That factory hands the nested preferences to ContactPreferences.from
 * for conversion.
 */
package com.cysanix.fs.profile.domain

import android.os.Parcelable
import com.cysanix.fs.profile.data.model.ClientContactPreferencesNetworkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientContactPreferences(
    val name: String,
    val client: String,
    val privacyPolicy: String? = null,
    val text: String? = null,
    val preferences: ContactPreferences,
    val key: String? = null
) : Parcelable {
    companion object {
        /**
         * Copies every other field as it is, so optional fields that are null in the model stay
         * null here.
         */
        internal fun from(networkModel: ClientContactPreferencesNetworkModel) = ClientContactPreferences(
            name = networkModel.name,
            client = networkModel.client,
            privacyPolicy = networkModel.privacyPolicy,
            text = networkModel.text,
            preferences = ContactPreferences.from(networkModel.preferences),
            key = networkModel.key
        )
    }
}
