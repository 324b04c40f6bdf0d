/*
 * Retrofit suspend call that fetches the list of client configs, passing the Authorization header
 * as given.
 */
package api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiClientConfig
import retrofit2.http.GET
import retrofit2.http.Header

internal interface ClientConfigApi {

    @GET("v1/client-configs")
    suspend fun getClientConfigs(
        @Header("Authorization") authHeader: String,
    ): NetworkResponse<List<ApiClientConfig>?>
}
