package app.forgotpassword

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import auth.ui.ProfileFlowEvent
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * J33 forgot password, from the sign-in screen's link: two matching addresses enable the button; the tap asks
 * the account server for a reset mail and the confirmation screen shows the address.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun waitFor(check: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
    }

    @Test
    fun matchingAddressesRequestResetMail() {
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_IN_SHORT)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextView>(R.id.elratec_sign_in_forgot_password).performClick()
                shadowOf(Looper.getMainLooper()).idle()

                val button = activity.findViewById<Button>(R.id.elratec_forgot_password_button)
                activity.findViewById<TextInputEditText>(R.id.forgot_password_email).setText("test@example.com")
                assertFalse(button.isEnabled)
                activity.findViewById<TextInputEditText>(R.id.forgot_password_confirm_email).setText("test@example.com")
                assertTrue(button.isEnabled)

                button.performClick()
                waitFor { activity.findViewById<TextView>(R.id.elratec_forgot_password_success_email) != null }
                assertEquals("test@example.com", activity.findViewById<TextView>(R.id.elratec_forgot_password_success_email).text.toString())
            }
        }
        val mails = URL(app.getString(R.string.account_base_url) + "mailbox?to=test@example.com").readText()
        assertTrue(mails, mails.contains("reset"))
    }
}
