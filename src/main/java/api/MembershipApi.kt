/*
 * Retrofit suspend call for the memberships endpoint, although its method is named getConfigList.
 */
package api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiMembership
import retrofit2.http.GET
import retrofit2.http.Header

internal interface MembershipApi {

    @GET("v1/memberships")
    suspend fun getConfigList(
        @Header("Authorization") authHeader: String,
    ): NetworkResponse<List<ApiMembership>?>
}
