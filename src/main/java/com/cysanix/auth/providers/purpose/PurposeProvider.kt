/*
 * Password login provider: it posts the username and password through the service, and on success
 * stores them under PURPOSE and saves the returned token before emitting the response as
 * AuthCredentials. Social login and ElraTec token requests throw.
 */
package com.cysanix.auth.providers.purpose

import android.content.SharedPreferences
import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse
import io.reactivex.Single
import streaming.StreamProvider.PURPOSE
import app.auth2.AuthProvider
import auth.social.SocialLoginData
import auth.token.AuthCredentials
import auth.token.TokenType

class PurposeProvider(
    private val service: PurposeLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    override fun login(username: String, password: String): Single<AuthCredentials> =
        service.login(PurposeLoginBody(username, password))
            .doOnPurposeSuccess { setCredentials(username, password, PURPOSE) }
            .asLoginResult()

    override fun socialLogin(response: SocialLoginData): Single<AuthCredentials> {
        // Throws when called rather than returning a failing Single.
        throw UnsupportedOperationException()
    }

    override fun getElraTecToken(
        token: String,
        deviceId: String,
        optaId: String
    ): Single<ElraTecLinkResponse> {
        throw UnsupportedOperationException()
    }

    private fun Single<PurposeLoginResponse>.doOnPurposeSuccess(callback: (PurposeProvider) -> Unit): Single<PurposeLoginResponse> =
        doOnSuccess { response ->
            callback(this@PurposeProvider)
            // Runs after the callback, so the credentials are stored before the token; on an
            // error, neither is stored.
            this@PurposeProvider.setToken(response.token)
        }

    /**
     * Widens the type only; the same response object is emitted.
     */
    private fun Single<PurposeLoginResponse>.asLoginResult(): Single<AuthCredentials> =
        map<AuthCredentials> { it }
}
