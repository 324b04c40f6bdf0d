/*
 * Signs in from the account screens and answers the two contact opt-in screens in turn: yes on the
 * first, and no on the one whose "client" argument is the app's own client id. It then reads the
 * stored preferences back from the account server. Each wait is needed because the next screen
 * appears later; without it the second click could hit the first screen's button.
 */
package app.auth.ui

import android.widget.TextView
import app.fixtures.accountGet
import app.fixtures.openAccountScreens
import app.fixtures.signIn
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After sign-in from the main screen the user answers both contact opt-ins; the answers reach the account server and the flow ends. */
@RunWith(RobolectricTestRunner::class)
class ContactOptInTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun answersAreSentAndTheFlowEnds() {
        val activity = openAccountScreens(logIn = true)
        signIn(activity, "test@example.com", "password123")
        waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_yes_button) }.performClick()   // first client: yes
        waitFor { activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .firstOrNull { (it.arguments?.getString("client") ?: "") == activity.getString(R.string.elratec_client_id) && it.view != null } }
        activity.findViewById<TextView>(R.id.contact_opt_in_no_button).performClick()    // the app's client: no
        waitFor { activity.isFinishing.takeIf { it } }

        val prefs = accountGet(activity, "v1/contactpreferences?clientId=INCROWD%2C" + activity.getString(R.string.elratec_client_id))
        // Both answers must be stored, one as email true and one as email false, and no entry may
        // remain unset; on failure the response is the assertion message.
        assertTrue(prefs, prefs.contains("\"email\":true") && prefs.contains("\"email\":false") && !prefs.contains("\"set\":false"))
    }
}
