package app.calvivio

import com.cysanix.notification.tags.core.data.models.ApiTag
import com.cysanix.notification.tags.core.data.models.ApiTagsResponse
import com.cysanix.notification.tags.core.data.models.ApiUpsertDeviceRequest
import app.reader.cancel.q0_2
import hk.f_2
import hk.i_2
import hk.n_2
import hk.o_2
import hk.s_2

interface UserDevicesApi {

    /**
     * Registration sends no Authorization header. Only updateDevice carries one.
     */
    @o_2("v1/{clientId}/user-devices")
    suspend fun registerDevice(
        @s_2("clientId") clientId: String,
        @hk.a request: ApiUpsertDeviceRequest,
    ): q0_2<Unit>

    /**
     * Uses the same request body as registerDevice, so a rejected registration can fall back to
     * this call unchanged.
     */
    @n_2("v1/{clientId}/user-devices/{deviceId}")
    suspend fun updateDevice(
        @s_2("clientId") clientId: String,
        @s_2("deviceId") deviceId: String,
        @i_2("Authorization") authToken: String,
        @hk.a request: ApiUpsertDeviceRequest,
    )

    /**
     * Reading tags needs only the client and device ids, with no Authorization header.
     */
    @f_2("v1/{clientId}/user-devices/{deviceId}/tags")
    suspend fun getTalteLin(
        @s_2("clientId") clientId: String,
        @s_2("deviceId") deviceId: String,
    ): ApiTagsResponse<List<ApiTag>>
}
