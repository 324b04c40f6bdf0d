package app.auth4

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.robolectric.RobolectricTestRunner
import app.auth2.AuthRegistry
import com.cysanix.hampshire.R
import elratec.LoginLaunchAction
import elratec.TicketsAccountOnboardingFragment
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import ticketing.ui.TicketingFragment

/**
 * J36: the tickets onboarding's login (LoginLaunchAction, when the provider holds no token) opens the provider
 * login dialog; the seeded user's email and password sign in at the provider and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderLoginDialogTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
    }

    @Test
    fun emailLoginAtTheProvider() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tickets = TicketingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tickets).commitNow()
        val onboarding = TicketsAccountOnboardingFragment()
        tickets.showFragment(onboarding)
        shadowOf(Looper.getMainLooper()).idle()

        LoginLaunchAction(onboarding, 0).invoke(null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG") as LoginDialogFragment
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.auth_ui_email_edit_text).setText("test@example.com")
        view.findViewById<EditText>(R.id.auth_ui_password_edit_text).setText("password123")
        view.findViewById<Button>(R.id.auth_ui_login_email_button).performClick()

        waitFor { activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOGIN_FRAGMENT_TAG"))
        assertNotNull(AuthRegistry.getProvider(AuthRegistry.getDefaultProvider()).lastToken)
    }
}
