package com.cysanix.analytics.core.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of an analytics event; sent by its serial name in the event's eventType field.
 */
@Serializable
enum class EventType {
    @SerialName("campaign_impression")
    CAMPAIGN_IMPRESSION
}
