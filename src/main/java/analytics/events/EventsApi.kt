/*
 * Retrofit declaration of a suspending POST to v1/{clientId}/events, with the token as the
 * Authorization header.
 */
package analytics.events

import com.cysanix.analytics.core.data.models.ApiEvents
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface EventsApi {
    @POST("v1/{clientId}/events")
    suspend fun postEvents(
        @Header("Authorization") authToken: String,
        @Path("clientId") clientId: String,
        @Body payload: ApiEvents
    )
}
