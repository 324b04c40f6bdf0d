package app.auth

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import org.robolectric.RobolectricTestRunner
import appconfig.AppConfig
import com.cysanix.hampshire.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ticketing.ui.TicketingFragment

/**
 * A new, unverified account back from sign-in in the tickets tab gets the verify screen (and a mail);
 * "open mail" without a mail app does nothing; "resend" sends another; once the link is followed, coming back to the screen refreshes the token, now verified.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerifyTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun mails() = URL(app.getString(R.string.account_base_url) + "mailbox?to=verify@example.com").readText()

    @Test
    fun resendThenVerifiedMovesOn() {
        AppConfig.getService().loginWithRegistration("verify@example.com", "secret123").blockingAwait()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tickets = TicketingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tickets).commitNow()
        tickets.onActivityResult(TicketingFragment.REQUEST_CODE_TICKETING_LOGIN, Activity.RESULT_OK, null)
        waitUntil { tickets.childFragmentManager.fragments.any { it is EmailVerifyFragment && it.view != null } }
        waitUntil { Regex("\"verification\"").findAll(mails()).count() == 2 }   // at sign-up, and on arrival here

        // With no mail app on the device, "open mail" must not crash the screen.
        shadowOf(app).checkActivities(true)
        controller.get().findViewById<View>(R.id.tickets_verify_email_open_mail_button).performClick()
        shadowOf(app).checkActivities(false)

        controller.get().findViewById<TextView>(R.id.tickets_wallet_verify_email_resend).performClick()
        waitUntil { Regex("\"verification\"").findAll(mails()).count() == 3 }
        assertEquals(3, Regex("\"verification\"").findAll(mails()).count())

        val token = Regex("\"token\":\"([^\"]+)\"").find(mails())!!.groupValues[1]
        URL(app.getString(R.string.account_base_url) + "users/verify?token=$token").readText()
        // Back on the screen: the token is refreshed and now carries the verified role (the screen then hands over to
        // the tickets entry, whose wallet list is T's and is not driven here).
        controller.pause().resume()
        repeat(200) { if (AppConfig.getService().tokenStorage.load()!!.isEmailVerified()) return@repeat; Thread.sleep(25) }
        assertTrue(AppConfig.getService().tokenStorage.load()!!.isEmailVerified())
    }
}
