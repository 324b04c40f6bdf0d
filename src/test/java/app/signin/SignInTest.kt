package app.signin

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import appconfig.AppConfig
import auth.ui.ProfileFlowEvent
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** J29: the tickets onboarding's sign-in (TicketingAuthActivity, SIGN_IN_SHORT): the seeded user signs in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun waitFor(check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
    }

    @Test
    fun seededUserSignsIn() {
        AppConfig.getService().logout()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_IN_SHORT)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("password123")
                activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
                // Signed in, the profile is complete: the flow asks for the contact opt-in.
                waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title)?.text?.isNotEmpty() == true }
                assertEquals(true, AppConfig.getService().loggedIn.value)
                assertEquals("Club news and offers", activity.findViewById<TextView>(R.id.contact_opt_in_title).text.toString())
                assertTrue(activity.findViewById<TextView>(R.id.contact_opt_in_yes_button).isShown)
            }
        }
    }

    @Test
    fun wrongPasswordShowsTheAccountError() {
        AppConfig.getService().logout()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_IN_SHORT)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("wrongpass1")
                activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
                val snackbarText = com.google.android.material.R.id.snackbar_text
                waitFor { activity.window.decorView.findViewById<TextView>(snackbarText) != null }
                assertEquals(app.getString(R.string.elratec_auth_ui__error_bad_credentials),
                    activity.window.decorView.findViewById<TextView>(snackbarText).text.toString())
                assertEquals(false, AppConfig.getService().loggedIn.value)
                assertTrue(activity.findViewById<TextView>(R.id.elratec_sign_in_button).isShown)
            }
        }
    }
}
