/*
 * Logs a user in through the Green4 login service and keeps the token through setters it inherits.
 * On success it saves the credentials, then the token. getToken reuses the last token while it
 * passes the validity check, and otherwise refreshes and saves a new one. Social and ElraTec
 * logins always throw.
 */
package com.cysanix.auth.providers.green4

import android.content.SharedPreferences
import app.auth2.AuthProvider
import auth.token.AuthCredentials
import auth.token.TokenType
import streaming.StreamProvider
import com.cysanix.auth.providers.incrowd.model.ElraTecLinkResponse
import io.reactivex.Single
import logging.Logger
import auth.social.SocialLoginData
import util.isTokenValid

class Green4Provider(
    private val service: Green4LoginService,
    private val sharedPrefs: SharedPreferences,
    val tokenType: TokenType
) : AuthProvider() {

    override fun getSharedPrefs(): SharedPreferences = sharedPrefs
    override fun login(username: String, password: String): Single<AuthCredentials> {
        return service.login(username, password)
            .doOnSuccess {
                // Throwing here turns the success into an error for subscribers, so a reply
                // without a token stores nothing.
                if(it.token.isNullOrEmpty()) throw Exception("Missing or empty token")
                setCredentials(username, password, StreamProvider.GREEN4)
                setToken(it.token ?: "")
            }
            .doOnError { Logger.logError(it) }
            .map { it }
    }

    override fun getToken(): Single<String?> {
        return if (lastToken.isTokenValid()) {
            Single.just(lastToken)
        } else {
            // A null refreshed token is saved as empty but emitted as null.
            return refreshToken().doOnSuccess { setToken(it.token ?: "") }.map { it.token }
        }
    }

    override fun socialLogin(response: SocialLoginData): Single<AuthCredentials> {
        throw UnsupportedOperationException("No social login available")
    }

    override fun getElraTecToken(
        token: String,
        deviceId: String,
        optaId: String
    ): Single<ElraTecLinkResponse> {
        throw UnsupportedOperationException("No elratec login available")
    }

    companion object {
        @JvmStatic
        fun logLoginError(error: Throwable) {
            Logger.logError(error)
        }
    }
}
