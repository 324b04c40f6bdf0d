package app.profile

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
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** J32: a new account without names (INCOMPLETE_PROFILE) gives its names and screen name; the profile is saved and the opt-in follows. */
@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {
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
    fun namesAreSavedToTheProfile() {
        AppConfig.getService().logout()
        AppConfig.getService().loginWithRegistration("fresh@example.com", "secret123").blockingAwait()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.INCOMPLETE_PROFILE)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.profile_first_name).setText("Fresh")
                activity.findViewById<TextInputEditText>(R.id.profile_last_name).setText("Fan")
                activity.findViewById<TextInputEditText>(R.id.profile_screen_name).setText("freshfan")
                activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
                waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title) != null }
                assertTrue(activity.findViewById<TextView>(R.id.contact_opt_in_title) != null)
            }
        }
        val header = AppConfig.getService().authHeader.blockingGet() as String
        val profile = (URL(app.getString(R.string.account_base_url) + "v1/profile/me").openConnection()
            .apply { setRequestProperty("Authorization", header) }).getInputStream().bufferedReader().readText()
        assertTrue(profile, profile.contains("\"firstName\":\"Fresh\"") && profile.contains("\"lastName\":\"Fan\""))
    }
}
