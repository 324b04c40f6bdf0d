/*
 * Retrofit service that runs campaigns, either one by id or all those matching optional filters.
 * Each call suspends and returns its result wrapped in a NetworkResponse.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiCampaign
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Campaigns (promoted content blocks): executing one counts it as shown.
 */
interface BridgeCampaignService {

    /**
     * authorization may be null; Retrofit then leaves the Authorization header out of the request.
     */
    @GET("v1/{clientId}/campaigns/{campaignId}/execute")
    suspend fun executeCampaign(
        @Header("Accept-Language") language: String,
        @Header("Authorization") authorization: String?,
        @Path("clientId") clientId: String,
        @Path("campaignId") campaignId: String
    ): NetworkResponse<BridgeApiCampaign>

    /**
     * Retrofit leaves out null query values, so each filter is sent only when given. linkedIds and
     * its operator travel as plain strings.
     */
    @GET("v1/{clientId}/campaigns/execute")
    suspend fun executeCampaigns(
        @Header("Accept-Language") language: String,
        @Header("Authorization") authorization: String?,
        @Path("clientId") clientId: String,
        @Query("tags") tags: String?,
        @Query("categoryIds") categoryIds: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("linkedIdsOperator") operator: String?,
        @Query("sort") sort: String?
    ): NetworkResponse<List<BridgeApiCampaign>>
}
