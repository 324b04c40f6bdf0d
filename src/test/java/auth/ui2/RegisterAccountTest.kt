package auth.ui2

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J30: from the main screen, the tickets onboarding's Sign up with an e-mail that has an account: the app's message for it shows. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccountTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun existingEmailShowsTheAppsMessage() {
        val activity = openAccountScreens(logIn = false)
        activity.findViewById<TextInputEditText>(R.id.country_edit_text).setText("United Kingdom")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).setText("test@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).setText("secret123")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        val snackbar = waitFor { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(activity.getString(R.string.elratec_auth_ui__error_email_used), snackbar.text.toString())
        assertEquals(false, AppConfig.getService().loggedIn.value)
    }
}
