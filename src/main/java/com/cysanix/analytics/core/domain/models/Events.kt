package com.cysanix.analytics.core.domain.models

/**
 * A batch of events, sent as one body.
 */
interface Events {
    val events: List<Event>
}
