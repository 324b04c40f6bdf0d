/*
 * Launches the ticket page for one match and activates it twice. The first try runs with the stub
 * server stopped and must show the error dialog; the second runs with the server back and must
 * show the success dialog. The barcode is then read from the ticket database on a background
 * thread and compared with the text on the page. That text must be shown while the activate button
 * is hidden.
 */
package app.tickets

import android.view.View
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase
import com.cysanix.ticketing.ui.ticket.TicketActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ralberel.ticketIntent
import app.fixtures.waitFor
import app.fixtures.shownTexts

/**
 * Activating today's ticket, confirmed in its dialog, gets the barcode from the server, stores it and shows
 * it on the ticket's page in place of the activate button. Tried with no connection first, it shows the activation
 * error.
 */
@RunWith(RobolectricTestRunner::class)
class ActivateTicketTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun confirmedActivationShowsTheNewBarcode() {
        ActivityScenario.launch<TicketActivity>(ticketIntent("Weald Kestrels v Downs Foxes")).onActivity { activity ->
            val activate = { activity.findViewById<View>(R.id.tickets_wallet_activate_ticket_button) }
            waitFor { activate()?.isShown == true }

            // With no connection, the confirmed activation shows the activation error.
            activate().performClick()
            // Stops the server after the confirm dialog has opened but before its button is
            // pressed, so the request made after confirming meets no connection.
            server.after()
            // finally restarts the server even if the wait fails, so the steps that follow have
            // it.
            try {
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_dialog_activate_button).performClick()
                val title = activity.getString(R.string.tickets_wallet_activate_ticket_error_dialog_title)
                // The wait needs the latest dialog to be showing and to carry the error title, not
                // just to exist.
                waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && title in shownTexts(it.window!!.decorView) } }
            } finally {
                server.before()
            }
            // The error dialog is closed before the second try, so the next latest dialog is the
            // new confirm dialog.
            ShadowDialog.getLatestDialog().dismiss()

            // Tried again with the connection back, it activates.
            activate().performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_dialog_activate_button).performClick()
            waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_success_dialog_button) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_activate_ticket_success_dialog_button).performClick()

            // The database read runs on a separate single thread, and get() blocks until it
            // returns, so the main thread does not run the query.
            val stored = Executors.newSingleThreadExecutor().submit<String?> {
                RalbeRelTicketDatabase.getInstance(activity)!!.ralbeRelTicketDao().getTickets().first { it.id == "T-1004" }.barcode
            }.get()
            val shown = activity.findViewById<TextView>(R.id.tickets_wallet_barcode_text)
            // The barcode must start with 88; the stored value is the failure message, so a
            // failure shows it.
            assertTrue(stored, stored!!.startsWith("88"))
            assertEquals(stored, shown.text.toString())
            assertTrue(shown.isShown)
            assertFalse(activate().isShown)
        }
    }
}
