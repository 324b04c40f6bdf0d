package com.cysanix.fs.auth.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.api.AccountServices
import com.cysanix.hampshire.R
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The account server's error answers become the typed exceptions the screens tell apart. */
@RunWith(RobolectricTestRunner::class)
class SingleResponsesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(URI(context.getString(R.string.account_base_url)).port)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun errorCodesBecomeTypedExceptions() {
        val api = AccountServices.authApi(context)
        val token = SingleResponses.mapResponse(api.login("password", null, "test@example.com", "password123", "d1")).blockingGet()
        assertTrue(token.accessToken.isNotEmpty())

        val wrong = SingleResponses.mapResponse(api.login("password", null, "test@example.com", "wrong", "d1")).test()
        assertTrue(wrong.errors().single() is BadCredentialsException)
        val refresh = SingleResponses.mapResponse(api.refreshToken("refresh_token", null, "nope", "d1")).test()
        assertTrue(refresh.errors().single() is InvalidRefreshTokenException)
        val unknown = SingleResponses.exceptionFor("something_new", "text")
        assertTrue(unknown is GenericElraTecAuthException)
        assertEquals("text", unknown.errorMessage)
    }
}
