/*
 * Network model of a client's contact preferences, serialized with kotlinx.serialization;
 * privacyPolicy, text and key may be null.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientContactPreferencesNetworkModel(
    val name: String,
    val client: String,
    val privacyPolicy: String?,
    val text: String?,
    val preferences: ContactPreferencesNetworkModel,
    val key: String?,
)
