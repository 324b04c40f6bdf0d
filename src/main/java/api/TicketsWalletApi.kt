/*
 * Declares Retrofit endpoints for a user's tickets and linked ticketing accounts, returned as
 * RxJava streams rather than suspend calls. Most results are wrapped in NetworkResponse.
 * acceptTicketTransfer yields only a Completable, and setAlias and unlinkAccount return a bare
 * IncrowdStatusResponse.
 */
package api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.IncrowdStatusResponse
import com.cysanix.ticketing.data.model.PendingLink
import com.cysanix.ticketing.data.model.RalbeRelLinkedAccount
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import com.cysanix.ticketing.data.model.TicketTransferCodeResponse
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody
import com.cysanix.ticketing.data.model.TicketsAccountSetAliasBody
import com.cysanix.ticketing.data.model.TicketsClient
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wallet, transfer, activation and account-link calls. The token goes into Authorization as the
 * caller passes it.
 */
interface TicketsWalletApi {

    /**
     * The device id goes out as a query parameter alongside the token.
     */
    @GET("v1/tickets")
    fun getTickets(
        @Header("Authorization") authHeader: String,
        @Query("deviceId") deviceId: String,
    ): Observable<NetworkResponse<List<RalbeRelSingleTicketData>?>>

    /**
     * ticketId fills the path, and the same deviceId query as getTickets goes with the activation
     * request.
     */
    @POST("v1/tickets/{ticketId}/activate")
    fun activateTicket(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
        @Query("deviceId") deviceId: String,
    ): Observable<NetworkResponse<TicketActivation?>>

    @POST("v1/tickets/{ticketId}/transfer-code")
    fun generateTransferCode(
        @Header("Authorization") authHeader: String,
        @Path("ticketId") ticketId: String,
    ): Observable<NetworkResponse<TicketTransferCodeResponse?>>

    /**
     * The Completable signals only success or failure, and no response body is read.
     */
    @POST("v1/tickets/transfers/accept")
    fun acceptTicketTransfer(
        @Header("Authorization") authHeader: String,
        @Body body: TicketTransferAcceptBody,
    ): Completable

    /**
     * A Single emits one response. Unlike the other list results here, its list type is not
     * nullable.
     */
    @GET("v1/accounts")
    fun fetchAccounts(
        @Header("Authorization") authHeader: String,
        @Query("email") email: String,
    ): Single<NetworkResponse<List<TicketsAccountAvailableLink>>>

    /**
     * This call sends no Authorization header, so the body alone carries the link request.
     */
    @POST("v1/accounts/link-requests")
    fun requestLink(@Body body: TicketsAccountLinkingBody): Observable<NetworkResponse<TicketsAccountAvailableLink?>>

    @GET("v1/account-links")
    fun getAccountLinks(
        @Header("Authorization") authHeader: String,
    ): Observable<NetworkResponse<List<TicketsAccountAvailableLink>?>>

    /**
     * accountLinkId is a String path value, while the linked-account calls below take an Int
     * accountId.
     */
    @POST("v1/account-links/{accountLinkId}/sso")
    fun linkAccount(
        @Header("Authorization") authHeader: String,
        @Path("accountLinkId") accountLinkId: String,
    ): Observable<NetworkResponse<TicketsSSOTokenUrl?>>

    @GET("v1/linked-accounts")
    fun getLinkedAccounts(
        @Header("Authorization") authHeader: String,
    ): Observable<NetworkResponse<List<RalbeRelLinkedAccount>?>>

    @GET("v1/linked-accounts/pending")
    fun getPendingLinks(
        @Header("Authorization") authHeader: String,
    ): Observable<NetworkResponse<List<PendingLink>?>>

    /**
     * PATCH sends only the alias body for one linked account and returns a bare status response.
     */
    @PATCH("v1/linked-accounts/{accountId}")
    fun setAlias(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Int,
        @Body body: TicketsAccountSetAliasBody,
    ): Observable<IncrowdStatusResponse>

    /**
     * DELETE uses the same Int path id as setAlias and sends no body.
     */
    @DELETE("v1/linked-accounts/{accountId}")
    fun unlinkAccount(
        @Header("Authorization") authHeader: String,
        @Path("accountId") accountId: Int,
    ): Observable<IncrowdStatusResponse>

    /**
     * This call takes no header, and although one clientKey selects the client, the result is a
     * list.
     */
    @GET("v1/clients/{clientKey}")
    fun fetchClient(@Path("clientKey") clientKey: String): Observable<NetworkResponse<List<TicketsClient>?>>
}
