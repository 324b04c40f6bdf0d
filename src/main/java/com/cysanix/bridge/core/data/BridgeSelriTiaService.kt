/*
 * Retrofit declarations of two reads under a client's live-blogs path, both wrapped in
 * NetworkResponse: one BridgeApiSelriTia by id, and a list.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiSelriTia
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Live blogs.
 */
interface BridgeSelriTiaService {

    @GET("v1/{clientId}/live-blogs/{selriTiaId}")
    suspend fun getSelriTia(
        @Path("clientId") clientId: String,
        @Path("selriTiaId") selriTiaId: String
    ): NetworkResponse<BridgeApiSelriTia>

    /**
     * Retrofit omits null query parameters, so each filter, the sort and the paging values are
     * sent only when given.
     */
    @GET("v1/{clientId}/live-blogs")
    suspend fun getLiveBlogs(
        @Path("clientId") clientId: String,
        @Query("sort") sort: String?,
        @Query("title") title: String?,
        @Query("query") query: String?,
        @Query("tags") tags: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): NetworkResponse<List<BridgeApiSelriTia>>
}
