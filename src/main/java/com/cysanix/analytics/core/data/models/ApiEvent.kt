/*
 * Defines the serializable wire form of one analytics event, implementing the domain Event
 * interface so it can stand in for an Event.
 */
package com.cysanix.analytics.core.data.models

import com.cysanix.analytics.core.domain.models.Event
import com.cysanix.analytics.core.domain.models.EventType
import kotlinx.serialization.Serializable

/**
 * Every constructor property is serialized; campaignCodes and metadata are nullable, so null is
 * valid for both.
 */
@Serializable
internal data class ApiEvent(
    override val eventId: String,
    override val eventType: EventType,
    override val createdTimestamp: String,
    override val sentTimestamp: String,
    override val deviceId: String,
    override val appVersion: String,
    override val sourceSystem: String,
    override val sourceSystemId: String,
    override val campaignCodes: List<String>?,
    override val metadata: Map<String, String>?
) : Event
