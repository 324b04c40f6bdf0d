package app.profile

import android.widget.TextView
import app.fixtures.accountGet
import app.fixtures.giveAddress
import app.fixtures.openAccountScreens
import app.fixtures.signUp
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the main screen's sign-up, past the address step, Continue waits for both names; the new user gives names and a screen name; the profile is saved and the opt-in follows. */
@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun namesAreSavedToTheProfile() {
        val activity = openAccountScreens(logIn = false)
        signUp(activity, "GB", "fresh@example.com")
        giveAddress(activity, "2 Pavilion Row")
        val first = waitFor { activity.findViewById<TextInputEditText>(R.id.profile_first_name) }
        val next = activity.findViewById<TextView>(R.id.elratec_sign_up_button)
        // with both names empty, Continue can't be tapped
        assertFalse(next.isEnabled)
        first.setText("Fresh")
        activity.findViewById<TextInputEditText>(R.id.profile_last_name).setText("Fan")
        activity.findViewById<TextInputEditText>(R.id.profile_screen_name).setText("freshfan")
        assertTrue(next.isEnabled)
        next.performClick()
        waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title) }

        val profile = accountGet(activity, "v1/profile/me")
        assertTrue(profile, profile.contains("\"firstName\":\"Fresh\"") && profile.contains("\"lastName\":\"Fan\""))
    }
}
