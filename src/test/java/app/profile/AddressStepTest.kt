/*
 * Opens the account screens signed out and checks the step title. It then signs up a new e-mail,
 * enters an address and reads the saved profile from the stub server. The first-name field
 * appearing marks the address step as done before the server is queried.
 */
package app.profile

import android.widget.TextView
import app.fixtures.accountGet
import app.fixtures.giveAddress
import app.fixtures.openAccountScreens
import app.fixtures.signUp
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the main screen, the tickets onboarding's Sign up: a new account, then the address step; the address is saved and create profile follows. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun addressIsSavedThenCreateProfile() {
        val activity = openAccountScreens(logIn = false)
        // Sign-up must start at step one of three.
        assertEquals("1 OF 3", activity.findViewById<TextView>(R.id.elratec_sign_up_title).text.toString())
        signUp(activity, "GB", "home@example.com")
        giveAddress(activity, "1 Pavilion Row")
        waitFor { activity.findViewById<TextView>(R.id.profile_first_name) }

        val profile = accountGet(activity, "v1/profile/me")
        // Besides the typed street, the stored profile must hold the postcode SO30 3XH, which this
        // test never passes in.
        assertTrue(profile, profile.contains("1 Pavilion Row") && profile.contains("SO30 3XH"))
    }
}
