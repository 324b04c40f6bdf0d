/*
 * Adapts a SportsAlliance login service to the AuthProvider contract. Each method builds a
 * request, calls the service's Single, and maps the response's data into the type the base class
 * expects. On success, password login stores the credentials and the access token, and social
 * login stores the social provider and the access token, before the mapped data reaches
 * subscribers. The ElraTec exchange stores nothing. The injected preferences are handed back
 * through the getSharedPrefs override.
 */
package com.cysanix.auth.providers.sportsAlliance

import android.content.SharedPreferences
import app.auth2.AuthProvider
import app.auth2.AuthRegistry
import auth.social.SocialLoginData
import auth.token.AuthCredentials
import auth.token.TokenType
import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse
import io.reactivex.Single
import streaming.StreamProvider

class SportsAllianceProvider(
    private val service: SportsAllianceLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    override fun getElraTecToken(token: String, deviceId: String, optaId: String): Single<ElraTecLinkResponse> {
        // Copies each field of the nested response data into ElraTecLinkResponse in constructor
        // order.
        return service.loginToElraTec(SportsAllianceElraTecLoginRequest(token, deviceId, optaId))
            .map { response ->
                ElraTecLinkResponse(
                    response.data.accessToken,
                    response.data.tokenType,
                    response.data.refreshToken,
                    response.data.expiresIn,
                    response.data.scope,
                    response.data.jti
                )
            }
    }

    override fun login(username: String, password: String): Single<AuthCredentials> {
        // A null last username or last provider name from AuthRegistry is sent as an empty string.
        return service.login(SportsAllianceLoginRequest(username, password, AuthRegistry.lastUsername.orEmpty(), AuthRegistry.lastProviderName.orEmpty()))
            .doOnSuccess { response ->
                setCredentials(username, password, StreamProvider.SPORTS_ALLIANCE)
                // doOnSuccess runs only when the call succeeds, so a failed login leaves the
                // stored credentials and token unchanged.
                setToken(response.data.accessToken)
            }
            .map { it.data }
    }

    override fun socialLogin(response: SocialLoginData): Single<AuthCredentials> {
        // Arguments are positional, so their order must match the parameters of
        // service.socialLogin. A null last provider name is sent as empty.
        return service.socialLogin(
            AuthRegistry.lastProviderName.orEmpty(),
            response.firstName,
            response.lastName,
            response.email,
            response.provider.providerName,
            // The provider's user id is the ProviderKey.
            response.userId,
            response.token
        ).doOnSuccess { sportsAllianceLoginResponse ->
            setSocialProvider(response.provider)
            setToken(sportsAllianceLoginResponse.data.accessToken)
        }.map { it.data }
    }

}
