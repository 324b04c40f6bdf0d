/*
 * Declares the Retrofit endpoints for account authentication. Each one returns an RxJava Single
 * that wraps the raw Retrofit Response, so callers can check the HTTP status as well as the body.
 * Four of the six methods post form-encoded fields to the same oauth/token path and differ only in
 * which fields they send. The grant_type value the caller passes picks the flow. The other two
 * endpoints resend verification using a header and request a password reset using a body.
 */
package app.auth.api

import com.cysanix.fs.auth.data.model.AuthResponse
import com.cysanix.fs.auth.data.model.ForgotPasswordRequestBody
import com.cysanix.fs.auth.data.model.TokenResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Header

interface AuthApi {
    /**
     * Retrofit sends this string unchanged as the Authorization header value, so any scheme prefix
     * must already be part of it.
     */
    @POST("users/me/resendVerification")
    fun resendVerification(@Header("Authorization") bearerToken: String): Single<Response<AuthResponse>>

    @POST("users/forgotPassword")
    fun forgotPassword(
            @Body requestBody: ForgotPasswordRequestBody,
            @Query("clientId") clientId: String? = null
    ): Single<Response<AuthResponse>>

    /**
     * Posts to the same token path as login and adds language plus the three register_* fields. A
     * null client_id field is skipped rather than sent empty.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun loginWithRegistration(@Field("grant_type") grantType: String,
                              @Field("client_id") clientId: String?,
                              @Field("username") username: String,
                              @Field("password") password: String,
                              @Field("deviceId") deviceId: String,
                              @Field("anonymous") anonToken: String,
                              @Field("language") language: String,
                              @Field("register_source") source: String,
                              @Field("register_type") type: String,
                              @Field("register_platform") platform: String): Single<Response<TokenResponse>>

    /**
     * This is the plain credential login, which sends only username, password and deviceId besides
     * the grant type and client id.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(@Field("grant_type") grantType: String,
              @Field("client_id") clientId: String?,
              @Field("username") username: String,
              @Field("password") password: String,
              @Field("deviceId") deviceId: String): Single<Response<TokenResponse>>

    /**
     * Sends no username or password; the device id and language are the only user-side fields.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun anonymousLogin(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String?,
            @Field("deviceId") deviceId: String,
            @Field("language") language: String
    ): Single<Response<TokenResponse>>

    /**
     * Sends the stored refresh token together with the device id in place of credentials.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String?,
            @Field("refresh_token") refreshToken: String,
            @Field("deviceId") deviceId: String
    ): Single<Response<TokenResponse>>
}
