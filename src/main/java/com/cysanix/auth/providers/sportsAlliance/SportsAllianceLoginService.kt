/*
 * Retrofit endpoints for three login routes, each returning an RxJava Single that wraps the reply
 * in NetworkResponse. Plain login and social login both give back SportsAllianceLogin, so their
 * tokens are handled the same way.
 */
package com.cysanix.auth.providers.sportsAlliance

import com.cysanix.network2.core.models.NetworkResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SportsAllianceLoginService {

    @POST("v1/login")
    fun login(
        @Body
        body: SportsAllianceLoginRequest
    ): Single<NetworkResponse<SportsAllianceLogin>>

    /**
     * Uses its own ElraTec request and response types rather than the plain login ones.
     */
    @POST("v1/login/elratec")
    fun loginToElraTec(
        @Body
        body: SportsAllianceElraTecLoginRequest
    ): Single<NetworkResponse<SportsAllianceElraTecLogin>>

    /**
     * Unlike the other two routes, which send a serialized body, this one posts a form. optaId
     * fills the path, and each argument goes under the capitalised field name shown.
     */
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    @POST("v1/authentication/socialsignin/{optaId}")
    fun socialLogin(
        @Path("optaId")
        optaId: String,
        @Field("Forename")
        firstName: String,
        @Field("Surname")
        lastName: String,
        @Field("Email")
        email: String,
        @Field("SocialProvider")
        socialProvider: String,
        @Field("ProviderKey")
        providerKey: String,
        @Field("AccessToken")
        accessToken: String
    ): Single<NetworkResponse<SportsAllianceLogin>>
}
