/*
 * Factory functions that build DeviceTag instances, taking the name as given or deriving it from a
 * SportTagPrefix for a fixture or team id, with an optional expiry turned into text.
 */
@file:JvmName("DeviceTagKt")

package com.cysanix.notification.tags.core.data.models

import app.tags.SportTagPrefix
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A null expiry stays null; otherwise it is printed to milliseconds with literal T and Z
 * characters, and no zone conversion is applied.
 */
fun createAlertTag(name: String, value: Boolean = true, expiry: LocalDateTime? = null): DeviceTag =
    DeviceTag(
        name = name, value = value, expiry = expiry?.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
    )

fun createFixtureTag(fixtureId: String, type: SportTagPrefix, value: Boolean = true, expiry: LocalDateTime? = null) =
    DeviceTag(
        name = type.buildFixtureTagName(fixtureId),
        value = value,
        expiry = expiry?.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        )
    )

fun createTeamTag(teamId: String, type: SportTagPrefix, value: Boolean = true, expiry: LocalDateTime? = null) = DeviceTag(
    name = type.buildTeamTagName(teamId),
    value = value,
    expiry = expiry?.format(
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    )
)
