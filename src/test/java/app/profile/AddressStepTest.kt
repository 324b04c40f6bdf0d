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

/** J31: the full sign-up (SIGN_UP_FULL) goes on to the address step; the address is saved and create profile follows. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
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
    fun addressIsSavedThenCreateProfile() {
        AppConfig.getService().logout()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_UP_FULL)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.country_edit_text).setText("GB")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).setText("home@example.com")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).setText("secret123")
                activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
                waitFor { activity.findViewById<TextView>(R.id.sign_up_address_line_1) != null }
                activity.findViewById<TextInputEditText>(R.id.sign_up_address_line_1).setText("1 Pavilion Row")
                activity.findViewById<TextInputEditText>(R.id.sign_up_address_town).setText("Southampton")
                activity.findViewById<TextInputEditText>(R.id.sign_up_address_postcode).setText("SO30 3XH")
                activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
                waitFor { activity.findViewById<TextView>(R.id.profile_first_name) != null }
                assertTrue(activity.findViewById<TextView>(R.id.profile_first_name) != null)
            }
        }
        val header = AppConfig.getService().authHeader.blockingGet() as String
        val profile = (URL(app.getString(R.string.account_base_url) + "v1/profile/me").openConnection()
            .apply { setRequestProperty("Authorization", header) }).getInputStream().bufferedReader().readText()
        assertTrue(profile, profile.contains("1 Pavilion Row") && profile.contains("SO30 3XH"))
    }
}
