package app.forgotpassword

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.fixtures.idle
import app.fixtures.openAccountScreens
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import androidx.test.platform.app.InstrumentationRegistry
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password, from the main screen through the tickets onboarding's Log in and the sign-in screen's
 * link (kept when the screen is made again): two matching addresses enable the button; the tap asks the account server for a reset mail and the
 * confirmation screen shows the address.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun matchingAddressesRequestResetMail() {
        val first = openAccountScreens(logIn = true)
        first.findViewById<TextView>(R.id.elratec_sign_in_forgot_password).performClick()
        idle()
        // Turned (the screen made again from its saved state), it stays on forgot password.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(first, it) }
        val activity = Robolectric.buildActivity(TicketingAuthActivity::class.java, first.intent).setup(saved).get().also { idle() }

        val button = activity.findViewById<Button>(R.id.elratec_forgot_password_button)
        activity.findViewById<TextInputEditText>(R.id.forgot_password_email).setText("test@example.com")
        assertFalse(button.isEnabled)
        activity.findViewById<TextInputEditText>(R.id.forgot_password_confirm_email).setText("test@example.com")
        assertTrue(button.isEnabled)

        button.performClick()
        val shown = waitFor { activity.findViewById<TextView>(R.id.elratec_forgot_password_success_email) }
        assertEquals("test@example.com", shown.text.toString())
        val mails = URL(activity.getString(R.string.account_base_url) + "mailbox?to=test@example.com").readText()
        assertTrue(mails, mails.contains("reset"))
    }
}
