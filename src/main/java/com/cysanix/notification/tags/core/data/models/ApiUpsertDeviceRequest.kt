/*
 * A device snapshot for an upsert. Every field except platform is nullable, and platform defaults
 * to ANDROID unless a caller passes another value.
 */
package com.cysanix.notification.tags.core.data.models

data class ApiUpsertDeviceRequest(
    val deviceId: String?,
    val platform: String = "ANDROID",
    val appVersion: String?,
    val osVersion: String?,
    val sessionCount: Int?,
    val duration: Int?,
    val language: String?,
    val location: List<Double>?,
    val lastSession: String?,
    val associatedIds: List<AssociatedId>?,
    val tags: List<DeviceTag>?
)
