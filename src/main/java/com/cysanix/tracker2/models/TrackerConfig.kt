/*
 * Holds app build and device identity values, compared by value as a data class.
 */
package com.cysanix.tracker2.models

data class TrackerConfig(
    val appVersionName: String,
    val appVersionCode: Int,
    val applicationId: String,
    val buildType: String,
    val deviceId: String
)
