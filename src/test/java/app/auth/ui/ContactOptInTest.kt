package app.auth.ui

import android.widget.TextView
import app.fixtures.openAccountScreens
import app.fixtures.waitFor
import appconfig.AppConfig
import com.cysanix.hampshire.R
import com.google.android.material.textfield.TextInputEditText
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J34: after sign-in from the main screen the user answers both contact opt-ins; the answers reach the account server and the flow ends. */
@RunWith(RobolectricTestRunner::class)
class ContactOptInTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer.start(8765) }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun answersAreSentAndTheFlowEnds() {
        val activity = openAccountScreens(logIn = true)
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_email).setText("test@example.com")
        activity.findViewById<TextInputEditText>(R.id.elratec_sign_in_password).setText("password123")
        activity.findViewById<TextView>(R.id.elratec_sign_in_button).performClick()
        waitFor { activity.findViewById<TextView>(R.id.contact_opt_in_yes_button) }.performClick()   // first client: yes
        waitFor { activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .firstOrNull { (it.arguments?.getString("client") ?: "") == activity.getString(R.string.elratec_client_id) && it.view != null } }
        activity.findViewById<TextView>(R.id.contact_opt_in_no_button).performClick()    // the app's client: no
        waitFor { activity.isFinishing.takeIf { it } }

        val header = AppConfig.getService().authHeader.blockingGet() as String
        val prefs = (URL(activity.getString(R.string.account_base_url) + "v1/contactpreferences?clientId=INCROWD%2C" +
            activity.getString(R.string.elratec_client_id)).openConnection().apply { setRequestProperty("Authorization", header) })
            .getInputStream().bufferedReader().readText()
        assertTrue(prefs, prefs.contains("\"email\":true") && prefs.contains("\"email\":false") && !prefs.contains("\"set\":false"))
    }
}
