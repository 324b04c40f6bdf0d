/*
 * Declares the Retrofit call that fetches a team's players, delivered as one RxJava emission
 * wrapped in NetworkResponse.
 */
package com.cysanix.opta.cricket.squad.data

import com.cysanix.network2.core.models.NetworkResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SquadService {

    /**
     * teamId fills the path segment, and provider is sent as a query parameter.
     */
    @GET("v1/teams/{teamId}/players")
    fun getSquad(
        @Path("teamId") teamId: String,
        @Query("provider") provider: String
    ): Single<NetworkResponse<List<CricketPlayer>>>

}
