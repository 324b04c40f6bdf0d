/*
 * Retrofit declarations of the poll calls, each returning NetworkResponse: vote, load one poll,
 * and list a client's polls. Voting requires an Authorization value, which toBearerToken can form
 * from a token; the two reads accept null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiPoll
import com.cysanix.bridge.core.data.models.BridgeApiPollAnswer
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BridgePollService {

    /** Answers the poll after the vote, its counts included. */
    @POST("v1/polls/{pollId}/vote")
    suspend fun voteOnPoll(
        @Header("Authorization") authorization: String,
        @Path("pollId") pollId: String,
        @Body answer: BridgeApiPollAnswer
    ): NetworkResponse<BridgeApiPoll>

    /**
     * Retrofit omits a header whose value is null, so a null authorization sends the request
     * without one.
     */
    @GET("v1/polls/{pollId}")
    suspend fun getPoll(
        @Header("Authorization") authorization: String?,
        @Path("pollId") pollId: String
    ): NetworkResponse<BridgeApiPoll>

    /**
     * Retrofit also omits null query parameters, so any filter or paging value left null is simply
     * not sent.
     */
    @GET("v1/{clientId}/polls")
    suspend fun getPolls(
        @Header("Authorization") authorization: String?,
        @Path("clientId") clientId: String,
        @Query("tags") tags: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("type") type: BridgePollType?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): NetworkResponse<List<BridgeApiPoll>>
}
