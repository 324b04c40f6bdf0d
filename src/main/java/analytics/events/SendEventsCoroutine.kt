/*
 * Wraps the built events in one ApiEvents body and posts it through the repository's events API.
 * Any exception reaches the caller.
 */
package analytics.events

import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.data.models.ApiEvents

internal class SendEventsCoroutine(
    private val repository: AnalyticsClient,
    private val authToken: String,
    private val clientId: String,
    private val payloads: List<ApiEvent>
) {
    suspend fun send() {
        val events = ApiEvents(payloads)
        repository.eventsApi.postEvents(authToken, clientId, events)
    }
}
