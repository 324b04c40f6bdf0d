package app.signin

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J29: from the main screen, the tickets onboarding's Log in: the seeded user signs in by e-mail. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun seededUserSignsIn() {
        val activity = openAccountScreens(logIn = true)
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("password123")
        activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
        // Signed in, the profile is complete: the flow asks for the contact opt-in.
        val title = waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(true, AppConfig.getService().loggedIn.value)
        assertEquals("Club news and offers", title.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.contact_opt_in_yes_button).isShown)
    }

    @Test
    fun wrongPasswordShowsTheAccountError() {
        val activity = openAccountScreens(logIn = true)
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("wrongpass1")
        activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
        val snackbar = waitFor { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(activity.getString(R.string.elratec_auth_ui__error_bad_credentials), snackbar.text.toString())
        assertEquals(false, AppConfig.getService().loggedIn.value)
        assertTrue(activity.findViewById<TextView>(R.id.elratec_sign_in_button).isShown)
    }
}
