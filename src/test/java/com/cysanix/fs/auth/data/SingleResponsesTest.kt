/*
 * Calls the login and refresh endpoints through AccountServices.authApi and passes each answer
 * through SingleResponses.mapResponse. A good login must give a non-empty access token. A wrong
 * password must end the Single with BadCredentialsException, and an unknown refresh token must end
 * it with InvalidRefreshTokenException. exceptionFor maps an unrecognised code to the generic
 * exception and keeps its message.
 */
package com.cysanix.fs.auth.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.api.AccountServices
import app.fixtures.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account server's error answers become the typed exceptions the screens tell apart. */
@RunWith(RobolectricTestRunner::class)
class SingleResponsesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val server = StubServerRule()

    @Test
    fun errorCodesBecomeTypedExceptions() {
        val api = AccountServices.authApi(context)
        val token = SingleResponses.mapResponse(api.login("password", null, "test@example.com", "password123", "d1")).blockingGet()
        assertTrue(token.accessToken.isNotEmpty())

        // test() subscribes with a TestObserver, which collects the error instead of throwing it;
        // single() also asserts that there is exactly one error.
        val wrong = SingleResponses.mapResponse(api.login("password", null, "test@example.com", "wrong", "d1")).test()
        assertTrue(wrong.errors().single() is BadCredentialsException)
        val refresh = SingleResponses.mapResponse(api.refreshToken("refresh_token", null, "nope", "d1")).test()
        assertTrue(refresh.errors().single() is InvalidRefreshTokenException)
        // A code with no typed exception falls back to the generic type, and the text passes
        // through unchanged as errorMessage.
        val unknown = SingleResponses.exceptionFor("something_new", "text")
        assertTrue(unknown is GenericElraTecAuthException)
        assertEquals("text", unknown.errorMessage)
    }
}
