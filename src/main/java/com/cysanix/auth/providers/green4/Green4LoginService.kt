/*
 * Retrofit endpoint that posts username and password as a form-encoded body and emits the parsed
 * login response once.
 */
package com.cysanix.auth.providers.green4

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Green4LoginService {
    @FormUrlEncoded
    @POST("Umbraco/Api/AuthenticationWebApi/Login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Green4LoginResponse>
}
