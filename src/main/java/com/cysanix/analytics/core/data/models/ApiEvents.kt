/*
 * Wraps a list of ApiEvent as a serializable batch implementing the domain Events interface.
 */
package com.cysanix.analytics.core.data.models

import com.cysanix.analytics.core.domain.models.Events
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiEvents(
    override val events: List<ApiEvent>
) : Events
