/*
 * Turns each event payload into an API event with a fresh random id, the current UTC time, and the
 * device id and app version from AnalyticsServices. It then posts all of them as one batch through
 * SendEventsCoroutine on the repository's IO dispatcher.
 */
package analytics.events

import analytics.credentials.AnalyticsServices
import com.cysanix.analytics.core.data.models.ApiEvent
import com.cysanix.analytics.core.domain.models.EventPayload
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.withContext

internal class BuildEventsCoroutine(
    private val repository: AnalyticsClient,
    private val authToken: String,
    private val clientId: String,
    private val payloadList: List<EventPayload>
) {
    suspend fun build() {
        val events = payloadList.map { payload ->
            val now = ZonedDateTime.now()
            ApiEvent(
                UUID.randomUUID().toString(),
                payload.eventType,
                now.withZoneSameInstant(ZoneId.of("UTC"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                now.withZoneSameInstant(ZoneId.of("UTC"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                AnalyticsServices.deviceId,
                AnalyticsServices.appVersion,
                payload.sourceSystem,
                payload.sourceSystemId,
                payload.campaignCodes,
                payload.metaData
            )
        }
        // Only the network call moves to the IO dispatcher. An empty payload list still posts an
        // empty batch.
        withContext(repository.dispatchers.ioDispatcher) {
            SendEventsCoroutine(repository, authToken, clientId, events).send()
        }
    }
}
