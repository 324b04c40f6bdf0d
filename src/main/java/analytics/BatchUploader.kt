/*
 * Uploads a list of analytics events in one call: credentials are fetched on the I/O dispatcher
 * first, then the whole list goes to uploadBatch.
 */
package analytics

import analytics.credentials.AnalyticsServices
import analytics.events.AnalyticsClient
import com.cysanix.analytics.core.domain.models.EventPayload
import kotlinx.coroutines.withContext

class BatchUploader(
    private val client: AnalyticsClient,
) {
    suspend fun upload(events: List<EventPayload>) {
        val credentials = withContext(coroutineDispatchers.ioDispatcher) {
            AnalyticsServices.analyticsCredentials()
        }
        client.uploadBatch(credentials, events)
    }
}
