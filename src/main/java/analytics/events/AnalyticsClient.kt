/*
 * Uploads batches of analytics events through an EventsApi. The public constructor builds that API
 * with Retrofit, and each upload passes the token and client id from the given credentials to
 * BuildEventsCoroutine with the events.
 */
package analytics.events

import analytics.credentials.AnalyticsCredentials
import android.content.Context
import app.ui3.CoroutineDispatchers
import com.cysanix.analytics.core.domain.models.EventPayload
import com.cysanix.hampshire.R
import network.config.NetworkConfig
import retrofit2.Retrofit

/**
 * Sends analytics events to the events API at the analytics_base_url setting.
 */
class AnalyticsClient internal constructor(
    val dispatchers: CoroutineDispatchers,
    internal val eventsApi: EventsApi
) {
    /**
     * Points Retrofit at the analytics_base_url string resource and uses NetworkConfig's JSON
     * converter for bodies.
     */
    constructor(context: Context, dispatchers: CoroutineDispatchers) : this(
        dispatchers,
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.analytics_base_url))
            .addConverterFactory(NetworkConfig.jsonConfig)
            .build()
            .create(EventsApi::class.java)
    )

    suspend fun uploadBatch(credentials: AnalyticsCredentials, events: List<EventPayload>) {
        BuildEventsCoroutine(this, credentials.authToken, credentials.clientId, events).build()
    }
}
