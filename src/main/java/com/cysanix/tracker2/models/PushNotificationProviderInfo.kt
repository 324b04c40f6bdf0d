/*
 * Holds a user id and push provider name, with data class value equality.
 */
package com.cysanix.tracker2.models

data class PushNotificationProviderInfo(
    val userId: String,
    val provider: String
)
