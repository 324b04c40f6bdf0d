package app.auth.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import appconfig.AppConfig
import auth.ui.ProfileFlowEvent
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** J34: after sign-in the user answers both contact opt-ins; the answers reach the account server and the flow ends. */
@RunWith(RobolectricTestRunner::class)
class ContactOptInTest {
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
    fun answersAreSentAndTheFlowEnds() {
        AppConfig.getService().logout()
        val intent = Intent(app, TicketingAuthActivity::class.java).putExtra("AuthFlow", ProfileFlowEvent.SIGN_IN_SHORT)
        ActivityScenario.launch<TicketingAuthActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                shadowOf(Looper.getMainLooper()).idle()
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
                activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("password123")
                activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
                waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_yes_button) != null }
                activity.findViewById<TextView>(R.id.contact_opt_in_yes_button).performClick()   // first client: yes
                waitFor { activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
                    .any { (it.arguments?.getString("client") ?: "") == app.getString(R.string.elratec_client_id) && it.view != null } }
                activity.findViewById<TextView>(R.id.contact_opt_in_no_button).performClick()    // the app's client: no
                waitFor { activity.isFinishing }
                assertTrue(activity.isFinishing)
            }
        }
        val header = AppConfig.getService().authHeader.blockingGet() as String
        val prefs = (URL(app.getString(R.string.account_base_url) + "v1/contactpreferences?clientId=INCROWD%2C" +
            app.getString(R.string.elratec_client_id)).openConnection().apply { setRequestProperty("Authorization", header) })
            .getInputStream().bufferedReader().readText()
        assertTrue(prefs, prefs.contains("\"email\":true") && prefs.contains("\"email\":false") && !prefs.contains("\"set\":false"))
    }
}
