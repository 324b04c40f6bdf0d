/*
 * Both tests open the account screens on Log in and submit an e-mail and password to the stub
 * server. The right password must lead to the opt-in screen, with its title, its yes button and a
 * logged-in state. The wrong password must show a snackbar with the bad-credentials string. It
 * must also leave logged-in false and keep the sign-in button on screen.
 */
package app.signin

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.signIn
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the main screen, the tickets onboarding's Log in: the seeded user signs in by e-mail. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun seededUserSignsIn() {
        val activity = openAccountScreens(logIn = true)
        signIn(activity, "test@example.com", "password123")
        // Signed in, the profile is complete: the flow asks for the contact opt-in.
        val title = waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_title)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(true, AppConfig.getService().loggedIn.value)
        assertEquals("Club news and offers", title.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.contact_opt_in_yes_button).isShown)
    }

    @Test
    fun wrongPasswordShowsTheAccountError() {
        val activity = openAccountScreens(logIn = true)
        signIn(activity, "test@example.com", "wrongpass1")
        // The snackbar's text view is searched from the decor view, so it is found wherever in the
        // window the snackbar is placed.
        val snackbar = waitFor { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(activity.getString(R.string.elratec_auth_ui__error_bad_credentials), snackbar.text.toString())
        assertEquals(false, AppConfig.getService().loggedIn.value)
        assertTrue(activity.findViewById<TextView>(R.id.elratec_sign_in_button).isShown)
    }
}
