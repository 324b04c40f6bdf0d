/*
 * Signs in with a password against a stub account server and checks that the session's login flag
 * and authorization header follow the sign-in and the logout. The server is started before each
 * test and stopped after it, on the port taken from the account base URL string, so the app's
 * calls reach it.
 */
package app.auth.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import appconfig.AppConfig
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

/** A password sign-in stores the token the header is made of; logout drops it. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(URI(app.getString(R.string.account_base_url)).port)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signInThenLogout() {
        val session = AppConfig.getService()
        session.loginWithPassword("test@example.com", "password123").blockingAwait()
        assertEquals(true, session.loggedIn.value)
        val header = session.authHeader.blockingGet() as String
        // "Bearer " is seven characters long, so a length above seven means a non-empty token
        // follows it.
        assertTrue(header.startsWith("Bearer ") && header.length > 7)

        session.logout()
        assertEquals(false, session.loggedIn.value)
        // After logout the header is an empty string, not null.
        assertEquals("", session.authHeader.blockingGet())
    }
}
