/*
 * Declares the Retrofit HTTP calls for the user's profile, contact preferences and client
 * preferences. Each call takes the raw Authorization header value as its first argument, and the
 * preference calls are also scoped by a clientId query parameter. Every call returns an RxJava
 * Single of a Retrofit Response, so a non-2xx status still succeeds the Single, and callers must
 * check the response status themselves.
 */
package profile.api

import com.cysanix.fs.profile.data.model.ClientPreferencesRequestBody
import com.cysanix.fs.profile.data.model.ContactPreferencesRequestBody
import com.cysanix.fs.profile.data.model.ElraTecResponse
import com.cysanix.fs.profile.data.model.FavouriteTeamOptionsNetworkModel
import com.cysanix.fs.profile.data.model.GetContactPreferencesResponse
import com.cysanix.fs.profile.data.model.UserRequest
import com.cysanix.fs.profile.data.model.UserResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit sends the bearer argument as this header's value exactly as given, so the caller must
 * build the complete value.
 */
const val HEADER_AUTHORIZATION = "Authorization"

interface ProfileService {

  /**
   * Reads and updates use the same v1/profile/me path: GET fetches the profile and PUT sends a
   * UserRequest, and both parse a UserResponse.
   */
  @Headers("Content-Type: application/json")
  @GET("v1/profile/me")
  fun getProfile(@Header(HEADER_AUTHORIZATION) bearer: String): Single<Response<UserResponse>>

  @Headers("Content-Type: application/json")
  @PUT("v1/profile/me")
  fun updateProfile(@Header(HEADER_AUTHORIZATION) bearer: String, @Body user: UserRequest): Single<Response<UserResponse>>

  @GET("v1/contactpreferences")
  fun getContactPreferences(
      @Header(HEADER_AUTHORIZATION) bearer: String,
      @Query("clientId") clientId: String
  ): Single<Response<GetContactPreferencesResponse>>

  /**
   * The update sends the body plus two query parameters, clientId and key. The result is a
   * Response of Unit, so only the status and headers carry information.
   */
  @POST("v1/contactpreferences")
  fun updateContactPreferences(
      @Header(HEADER_AUTHORIZATION) bearer: String,
      @Query("clientId") clientId: String,
      @Body body: ContactPreferencesRequestBody,
      @Query("key") key: String
  ): Single<Response<Unit>>

  /**
   * Team options arrive inside an ElraTecResponse wrapper rather than as a bare model.
   */
  @GET("v1/clientpreferences/favouriteTeam")
  fun getFavouriteTeamOptions(
      @Header(HEADER_AUTHORIZATION) bearer: String,
      @Query("clientId") clientId: String
  ): Single<Response<ElraTecResponse<FavouriteTeamOptionsNetworkModel>>>

  /**
   * This call returns no body, the same as the contact-preferences update.
   */
  @POST("v1/clientpreferences")
  fun updateClientPreferences(
      @Header(HEADER_AUTHORIZATION) bearer: String,
      @Query("clientId") clientId: String,
      @Body body: ClientPreferencesRequestBody
  ): Single<Response<Unit>>

}
