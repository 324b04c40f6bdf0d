/*
 * Uploads one analytics event by fetching credentials on the I/O dispatcher and then wrapping the
 * event in a one-item list for the client's batch upload.
 */
package analytics

import analytics.credentials.AnalyticsServices
import analytics.events.AnalyticsClient
import com.cysanix.analytics.core.domain.models.EventPayload
import kotlinx.coroutines.withContext

class EventUploader(
    private val client: AnalyticsClient,
) {
    suspend fun upload(event: EventPayload) {
        val credentials = withContext(coroutineDispatchers.ioDispatcher) {
            AnalyticsServices.analyticsCredentials()
        }
        // A single event is sent as a batch of one
        client.uploadBatch(credentials, listOf(event))
    }
}
