/*
 * Retrofit declaration of three device endpoints under v1/{clientId}/user-devices. POST registers
 * a device, PATCH updates one by deviceId, and GET reads its tags.
 */
package app.calvivio

import com.cysanix.notification.tags.core.data.models.ApiTag
import com.cysanix.notification.tags.core.data.models.ApiTagsResponse
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UserDevicesApi {

    /**
     * Returns the raw Response so the caller can read status codes such as 409 instead of catching
     * an exception.
     */
    @POST("v1/{clientId}/user-devices")
    suspend fun registerDevice(
        @Path("clientId") clientId: String,
        @Body request: ApiUpsertDeviceRequest,
    ): Response<Unit>

    /**
     * Has no Response wrapper, so Retrofit throws HttpException on any non-2xx status.
     */
    @PATCH("v1/{clientId}/user-devices/{deviceId}")
    suspend fun updateDevice(
        @Path("clientId") clientId: String,
        @Path("deviceId") deviceId: String,
        @Header("Authorization") authToken: String?,
        @Body request: ApiUpsertDeviceRequest,
    )

    @GET("v1/{clientId}/user-devices/{deviceId}/tags")
    suspend fun getTalteLin(
        @Path("clientId") clientId: String,
        @Path("deviceId") deviceId: String,
    ): ApiTagsResponse<List<ApiTag>>
}
