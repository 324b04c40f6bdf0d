package auth.ui2

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.signUp
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the main screen, the tickets onboarding's Sign up with an e-mail that has an account: the app's message for it shows. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccountTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun existingEmailShowsTheAppsMessage() {
        val activity = openAccountScreens(logIn = false)
        signUp(activity, "United Kingdom", "test@example.com")
        val snackbar = waitFor { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(activity.getString(R.string.elratec_auth_ui__error_email_used), snackbar.text.toString())
        assertEquals(false, AppConfig.getService().loggedIn.value)
    }
}
