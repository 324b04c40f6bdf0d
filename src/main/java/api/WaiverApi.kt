package api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiWaiver
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface WaiverApi {

    /** The questions every waiver asks. */
    @GET("v1/waivers")
    suspend fun getWaivers(
        @Header("Authorization") authHeader: String,
    ): NetworkResponse<List<ApiWaiverQuestion>?>

    /** The answers already given for one ticket; data is null when none were given. */
    @GET("v1/tickets/{ticketId}/waiver")
    suspend fun getWaiver(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
    ): ApiWaiverResponse

    @POST("v1/tickets/{ticketId}/waiver")
    suspend fun submitWaiver(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
        @Body body: ApiWaiver,
    ): NetworkResponse<ApiWaiver?>
}

/**
 * The envelope [WaiverApi.getWaiver] reads. Retrofit hands the converter the Java type, where the `?` of
 * `NetworkResponse<ApiWaiver?>` is lost, so a null data failed to decode; here data is nullable itself.
 */
@Serializable
internal data class ApiWaiverResponse(val data: ApiWaiver?, val status: String)
