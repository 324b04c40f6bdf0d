package app.profile

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J31: from the main screen, the tickets onboarding's Sign up: a new account, then the address step; the address is saved and create profile follows. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun addressIsSavedThenCreateProfile() {
        val activity = openAccountScreens(logIn = false)
        assertEquals("1 OF 3", activity.findViewById<TextView>(R.id.elratec_sign_up_title).text.toString())
        activity.findViewById<TextInputEditText>(R.id.country_edit_text).setText("GB")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_email).setText("home@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_up_password).setText("secret123")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        waitFor { activity.findViewById<TextInputEditText>(R.id.sign_up_address_line_1) }.setText("1 Pavilion Row")
        activity.findViewById<TextInputEditText>(R.id.sign_up_address_town).setText("Southampton")
        activity.findViewById<TextInputEditText>(R.id.sign_up_address_postcode).setText("SO30 3XH")
        activity.findViewById<TextView>(R.id.elratec_sign_up_button).performClick()
        waitFor { activity.findViewById<TextView>(R.id.profile_first_name) }

        val header = AppConfig.getService().authHeader.blockingGet() as String
        val profile = (URL(activity.getString(R.string.account_base_url) + "v1/profile/me").openConnection()
            .apply { setRequestProperty("Authorization", header) }).getInputStream().bufferedReader().readText()
        assertTrue(profile, profile.contains("1 Pavilion Row") && profile.contains("SO30 3XH"))
    }
}
