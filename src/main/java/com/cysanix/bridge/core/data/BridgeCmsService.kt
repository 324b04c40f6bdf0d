/*
 * Retrofit declarations for CMS reads: single articles by id or slug, paged and filtered article
 * lists, categories, feed articles and articles grouped by category. Each call suspends and
 * returns its body wrapped in a NetworkResponse.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiArticle
import com.cysanix.bridge.core.data.models.BridgeApiCategory
import com.cysanix.bridge.core.data.models.BridgeApiCmsArticleResponse
import com.cysanix.bridge.core.data.models.BridgeApiCmsArticlesResponse
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CMS articles and categories, relative to the setting bridge_base_url. A null query value or
 * header is left out of the request.
 */
interface BridgeCmsService {

    /**
     * Headers come as a map, so the caller decides which headers, such as language or
     * authorization, each request carries.
     */
    @GET("v1/{clientId}/articles/{id}")
    suspend fun getCmsArticle(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String,
        @Path("clientId") clientId: String
    ): NetworkResponse<BridgeApiCmsArticleResponse>

    /**
     * Works like getCmsArticle but addresses the article by slug; both return a
     * BridgeApiCmsArticleResponse.
     */
    @GET("v1/{clientId}/articles/slug/{slug}")
    suspend fun getCmsArticleBySlug(
        @HeaderMap headers: Map<String, String>,
        @Path("slug") articleSlug: String,
        @Path("clientId") clientId: String
    ): NetworkResponse<BridgeApiCmsArticleResponse>

    /** categoryId, tags and articleId take comma-separated lists; page counts from 0. */
    @GET("v1/{clientId}/articles")
    suspend fun getArticles(
        @Header("Authorization") authorization: String?,
        @Path("clientId") clientId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String?,
        @Header("Accept-Language") language: String,
        @Query("singlePage") singlePage: Boolean?,
        @Query("tags") tags: List<String>,
        @Query("excludedTags") excludedTags: String?,
        @Query("categoryId") categoryId: String?,
        @Query("linkedIds") linkedIds: String?,
        @Query("linkedIdsOperator") operator: String?,
        @Query("articleId") articleId: String?
    ): NetworkResponse<BridgeApiCmsArticlesResponse>

    /**
     * Retrofit sends one tags query parameter for each list element, so [a, b] becomes
     * tags=a&tags=b. includeChildCategories is always sent.
     */
    @GET("v1/{clientId}/categories")
    suspend fun getCategories(
        @Path("clientId") clientId: String,
        @Query("tags") tags: List<String>,
        @Query("includeChildCategories") includeChildCategories: Boolean
    ): NetworkResponse<List<BridgeApiCategory>>

    /**
     * Fetches a single category by id. includeCampaigns is not nullable, so it is always sent.
     */
    @GET("v1/{clientId}/categories/{id}")
    suspend fun getSubCategories(
        @Path("id") id: String,
        @Path("clientId") clientId: String,
        @Query("includeCampaigns") includeCampaigns: Boolean
    ): NetworkResponse<BridgeApiCategory>

    /**
     * The feed path has no clientId. A null page or size is left out of the query.
     */
    @GET("v1/feeds/{id}/articles")
    suspend fun getFeedArticles(
        @Header("Authorization") authorization: String?,
        @Path("id") id: String,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): NetworkResponse<BridgeApiCmsArticlesResponse>

    /** The answer maps each asked category id to at most groupSize of its newest articles. */
    @GET("v1/{clientId}/articles/grouped")
    suspend fun getArticlesGrouped(
        @Path("clientId") clientId: String,
        @Query("categoryIds") categoryIds: String,
        @Query("groupSize") groupSize: Int
    ): NetworkResponse<Map<String, List<BridgeApiArticle>>>
}
