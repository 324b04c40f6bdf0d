/*
 * Logs a user in through the stream login service and keeps the result in the shared auth state.
 * login posts the credentials. onLoginSuccess then stores the username, password and session id as
 * the token, or retries once when no session came back. handleLoginResponse then rejects responses
 * without a session id and records the customer id. Social and Elratec logins are not offered.
 */
package com.cysanix.auth.providers.stream

import android.content.SharedPreferences

import app.auth2.AuthProvider

import auth.social.SocialLoginData

import auth.token.AuthCredentials

import auth.token.TokenType

import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse

import io.reactivex.Single

import streaming.StreamProvider

class StreamLoginProvider(
    private val service: StreamLoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    override fun getSharedPrefs(): SharedPreferences = sharedPrefs

    /**
     * Cleared by the first retry and never set back, so only one retry happens for the life of
     * this provider.
     */
    private var shouldRetry = true

    override fun getToken(): Single<String?> = refreshToken().map { auth -> auth.token }

    /**
     * doOnSuccess runs before map, so credentials and token are stored, or the retry fired, even
     * when handleLoginResponse then fails the Single.
     */
    override fun login(username: String, password: String): Single<AuthCredentials> {
        return service.login(username, password)
            .doOnSuccess { response ->
                onLoginSuccess(response, username, password)
            }.map { response -> handleLoginResponse(this, response) }
    }

    companion object {
        /** The login response's map step (also DispatchHandler kind 16): keeps the customer id, passes the response on. */
        @JvmStatic
        fun handleLoginResponse(provider: StreamLoginProvider, response: StreamLoginResponse): StreamLoginResponse {
                // isNullOrEmpty covers both a missing session and an empty id.
                if (response.customerSession?.sessionId.isNullOrEmpty()) {
                    // Without a session the login fails instead of passing the response on
                    throw Exception("No session returned from server")
                }
                response.customerSession?.izSession?.let {
                    provider.setMetadata("prefCustomerId", it)
                }

                return response
        }
    }

    override fun socialLogin(response: SocialLoginData): Single<AuthCredentials> {
        throw UnsupportedOperationException()
    }

    override fun getElraTecToken(token: String, deviceId: String, optaId: String): Single<ElraTecLinkResponse> {
        // No Elratec support for Stream
        throw UnsupportedOperationException()
    }

    private fun onLoginSuccess(response: StreamLoginResponse, username: String, password: String) {
        // The retry's outcome is ignored here; the original response still reaches
        // handleLoginResponse and fails there.
        if (response.customerSession == null) {
            if (shouldRetry) {
                shouldRetry = false
                // The retry runs once; its own success handler stores the session.
                login(username, password).subscribe({ }, { })
            }
        } else {
            setCredentials(username, password, StreamProvider.STREAM)
            setToken(response.customerSession.sessionId)
        }
    }
}
