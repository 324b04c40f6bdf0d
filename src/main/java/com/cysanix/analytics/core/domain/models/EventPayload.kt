/*
 * Holds an event's type, source ids, campaign codes and optional metadata.
 */
package com.cysanix.analytics.core.domain.models

data class EventPayload(
    val eventType: EventType,
    val sourceSystem: String,
    val sourceSystemId: String,
    val campaignCodes: List<String>,
    val metaData: Map<String, String>?
)
