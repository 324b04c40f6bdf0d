package analytics.events

import analytics.BatchUploader
import analytics.credentials.AnalyticsCredentials
import analytics.credentials.AnalyticsServices
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui3.CoroutineDispatchers
import com.cysanix.analytics.core.domain.models.EventPayload
import com.cysanix.analytics.core.domain.models.EventType
import com.cysanix.hampshire.R
import com.google.gson.JsonParser
import java.net.URI
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** A batch of event payloads goes out as one POST on the analytics_base_url setting. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun batchIsPostedWithOneEventPerPayload() {
        val base = context.getString(R.string.analytics_base_url)
        val server = StubServer.start(URI(base).port)
        try {
            AnalyticsServices.deviceId = "device-1"
            AnalyticsServices.appVersion = "1.0"
            AnalyticsServices.credentials = { AnalyticsCredentials("Bearer token", "client-1") }
            val payloads = listOf("c1", "c2").map {
                EventPayload(EventType.CAMPAIGN_IMPRESSION, "bridge", it, listOf("code"), mapOf("k" to "v"))
            }
            runBlocking { BatchUploader(AnalyticsClient(context, CoroutineDispatchers())).upload(payloads) }

            val stored = JsonParser.parseString(URL(base + "v1/client-1/events").readText())
                .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
            assertEquals(listOf("c1", "c2"), stored.map { it.get("sourceSystemId").asString })
            assertEquals(setOf("campaign_impression"), stored.map { it.get("eventType").asString }.toSet())
            assertEquals(setOf("device-1"), stored.map { it.get("deviceId").asString }.toSet())
            assertNotEquals(stored[0].get("eventId").asString, stored[1].get("eventId").asString)
        } finally {
            server.stop()
        }
    }
}
