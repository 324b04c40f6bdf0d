package app.tickets

import android.view.View
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase
import com.cysanix.ticketing.ui.ticket.TicketActivity
import java.util.concurrent.Executors
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ralberel.ticketIntent
import ralberel.waitFor
import stubs.StubServer

/** J43: activating a ticket, confirmed in its dialog, gets the barcode from the server and stores it. */
@RunWith(RobolectricTestRunner::class)
class ActivateTicketTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun confirmedActivationStoresTheBarcode() {
        ActivityScenario.launch<TicketActivity>(ticketIntent("Solent Seahawks v Weald Kestrels")).onActivity { activity ->
            waitFor { activity.findViewById<View>(R.id.tickets_wallet_activate_ticket_button) != null }
            activity.findViewById<View>(R.id.tickets_wallet_activate_ticket_button).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_dialog_activate_button).performClick()
            waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_success_dialog_button) != null }

            val stored = Executors.newSingleThreadExecutor().submit<String?> {
                RalbeRelTicketDatabase.getInstance(activity)!!.ralbeRelTicketDao().getTickets().first { it.id == "T-1001" }.barcode
            }.get()
            assertNotNull(stored)
            assertTrue(stored!!.startsWith("88"))
        }
    }
}
