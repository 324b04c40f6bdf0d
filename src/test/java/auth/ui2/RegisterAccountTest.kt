package auth.ui2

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
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** J30: the tickets onboarding's sign-up (SIGN_UP_SHORT): a new account is made and signed in; the profile step follows. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccountTest {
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
    fun newAccountGoesOnToCreateProfile() {
        AppConfig.getService().logout()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_UP_SHORT)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.country_edit_text).setText("United Kingdom")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).setText("new@example.com")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).setText("secret123")
                activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
                waitFor { activity.findViewById<TextView>(R.id.profile_first_name) != null }
                assertNotNull(activity.findViewById<TextView>(R.id.profile_first_name))
                assertEquals(true, AppConfig.getService().loggedIn.value)
            }
        }
    }
}
