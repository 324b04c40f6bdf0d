/*
 * Hosts the tickets fragment in a bare FragmentActivity, shows the onboarding fragment inside it,
 * and runs LoginLaunchAction directly to open the provider's login dialog. The dialog is filled
 * with the seeded credentials and submitted. The test then waits for the dialog's fragment to go
 * and checks that the default provider now holds a token. The order matters: commitNow and idle()
 * attach the fragments before the action looks for its host, and the dialog is only found by its
 * tag after the next idle().
 */
package app.auth4

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.fixtures.idle
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import org.robolectric.RobolectricTestRunner
import app.auth2.AuthRegistry
import com.cysanix.hampshire.R
import elratec.LoginLaunchAction
import elratec.TicketsAccountOnboardingFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ticketing.ui.TicketingFragment

/**
 * The tickets onboarding's login (LoginLaunchAction, when the provider holds no token) opens the provider
 * login dialog; the seeded user's email and password sign in at the provider and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderLoginDialogTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun emailLoginAtTheProvider() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tickets = TicketingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tickets).commitNow()
        val onboarding = TicketsAccountOnboardingFragment()
        tickets.showFragment(onboarding)
        idle()

        LoginLaunchAction(onboarding, 0).invoke(null)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG") as LoginDialogFragment
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.auth_ui_email_edit_text).setText("test@example.com")
        view.findViewById<EditText>(R.id.auth_ui_password_edit_text).setText("password123")
        view.findViewById<Button>(R.id.auth_ui_login_email_button).performClick()

        // The dialog closes only once the provider has answered, so the wait polls until its tag
        // is gone before the assertions run.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG"))
        assertNotNull(AuthRegistry.getProvider(AuthRegistry.getDefaultProvider()).lastToken)
    }
}
