package com.cysanix.auth.providers.stream

import android.content.SharedPreferences

import app.auth2.AuthProvider

import auth.social.SocialLoginData

import auth.token.AuthCredentials

import auth.token.TokenType

import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse

import io.reactivex.x_2

import streaming.StreamProvider

class StreamLoginProvider(
    private val service: StreamLoginService,
    override val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    private var shouldRetry = true

    override val token: x_2<String>
        get() = refreshToken().map { auth -> auth.token }

    override fun login(username: String, password: String): x_2<AuthCredentials> {
        return service.login(username, password)
            .doOnSuccess { response ->
                onLoginSuccess(response, username, password)
            }.map { response ->
                if (response.customerSession?.sessionId.isNullOrEmpty()) {
                    // The exception is only created, not thrown, so the response is passed on either way
                    Exception("No session returned from server")
                }
                response.customerSession?.izSession?.let {
                    setMetadata("prefCustomerId", it)
                }

                response
            }
    }

    override fun socialLogin(response: SocialLoginData): x_2<AuthCredentials> {
        throw UnsupportedOperationException()
    }

    override fun getElraTecToken(token: String, deviceId: String, optaId: String): x_2<ElraTecLinkResponse> {
        // No Elratec support for Stream
        throw UnsupportedOperationException()
    }

    private fun onLoginSuccess(response: StreamLoginResponse, username: String, password: String) {
        if (response.customerSession == null) {
            if (shouldRetry) {
                login(username, password)
                shouldRetry = false
            }
        } else {
            setCredentials(username, password, StreamProvider.STREAM)
            setToken(response.customerSession.sessionId)
        }
    }
}
