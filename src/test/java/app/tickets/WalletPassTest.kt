package app.tickets

import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import app.clientconfig.TicketingSdk
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.ticket.TicketActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ralberel.ticketIntent
import ralberel.waitFor
import stubs.StubServer

/** J47: with the client's NFC passes on, the ticket's wallet button opens the pass URL the server gives. */
@RunWith(RobolectricTestRunner::class)
class WalletPassTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun walletButtonOpensThePassUrl() {
        val intent = ticketIntent("Solent Seahawks v Weald Kestrels")
        waitFor { TicketingSdk.clientConfig != null }
        ActivityScenario.launch<TicketActivity>(intent).onActivity { activity ->
            waitFor { activity.findViewById<View>(R.id.addToGoogleWalletButton)?.isShown == true }
            activity.findViewById<View>(R.id.addToGoogleWalletButton).performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }

            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("http://127.0.0.1:8765/tickets/passes/wallet/T-1001", opened.dataString)
        }
    }
}
