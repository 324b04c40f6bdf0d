/*
 * Retrofit suspend calls that fetch a ticket's NFC pass or wallet pass, both decoded as
 * ApiNFCPass.
 */
package api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiNFCPass
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface NfcApi {

    @GET("v1/tickets/{ticketId}/nfc-pass")
    suspend fun getNfcPass(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
    ): NetworkResponse<ApiNFCPass?>

    /**
     * Same path shape and result type as getNfcPass; only the last path segment differs.
     */
    @GET("v1/tickets/{ticketId}/wallet-pass")
    suspend fun getWalletPass(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
    ): NetworkResponse<ApiNFCPass?>
}
