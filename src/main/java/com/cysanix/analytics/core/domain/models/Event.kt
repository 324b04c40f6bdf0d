package com.cysanix.analytics.core.domain.models

/**
 * One analytics event as sent to the events API; ApiEvent is its serializable form.
 */
interface Event {
    val eventId: String
    val eventType: EventType
    val createdTimestamp: String
    val sentTimestamp: String
    val deviceId: String
    val appVersion: String
    val sourceSystem: String
    val sourceSystemId: String
    val campaignCodes: List<String>?
    val metadata: Map<String, String>?
}
