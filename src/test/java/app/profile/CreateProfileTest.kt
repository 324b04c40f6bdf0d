package app.profile

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J32: from the main screen's sign-up, past the address step, the new user gives names and a screen name; the profile is saved and the opt-in follows. */
@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun namesAreSavedToTheProfile() {
        val activity = openAccountScreens(logIn = false)
        activity.findViewById<TextInputEditText>(R.id.country_edit_text).setText("GB")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).setText("fresh@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).setText("secret123")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        waitFor { activity.findViewById<TextInputEditText>(R.id.sign_up_address_line_1) }.setText("2 Pavilion Row")
        activity.findViewById<TextInputEditText>(R.id.sign_up_address_town).setText("Southampton")
        activity.findViewById<TextInputEditText>(R.id.sign_up_address_postcode).setText("SO30 3XH")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        waitFor { activity.findViewById<TextInputEditText>(R.id.profile_first_name) }.setText("Fresh")
        activity.findViewById<TextInputEditText>(R.id.profile_last_name).setText("Fan")
        activity.findViewById<TextInputEditText>(R.id.profile_screen_name).setText("freshfan")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title) }

        val header = AppConfig.getService().authHeader.blockingGet() as String
        val profile = (URL(activity.getString(R.string.account_base_url) + "v1/profile/me").openConnection()
            .apply { setRequestProperty("Authorization", header) }).getInputStream().bufferedReader().readText()
        assertTrue(profile, profile.contains("\"firstName\":\"Fresh\"") && profile.contains("\"lastName\":\"Fan\""))
    }
}
