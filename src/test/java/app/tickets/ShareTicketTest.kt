/*
 * Launches the ticket screen for one event and waits for its ticket area and for the share item on
 * its toolbar. It then fires that item and reads the code shown in the dialog it opens. Pressing
 * the dialog's button must start a chooser whose wrapped intent is a send action that carries that
 * code in its text.
 */
package app.tickets

import android.content.Intent
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.ticket.TicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ralberel.ticketIntent
import app.fixtures.waitFor

/** The share item of the ticket screen's toolbar gets a forward code from the server and shares it as text. */
@RunWith(RobolectricTestRunner::class)
class ShareTicketTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun shareSendsTheForwardCode() {
        ActivityScenario.launch<TicketActivity>(ticketIntent("Solent Seahawks v Weald Kestrels")).onActivity { activity ->
            waitFor { activity.findViewById<View>(R.id.ticket_area) != null }
            // The share item on the ticket screen's toolbar, tapped.
            val toolbar = activity.findViewById<Toolbar>(R.id.ticketing_ticket_toolbar)
            // The item must be visible, not just present; == true makes a missing item (null)
            // count as not ready.
            waitFor { toolbar.menu.findItem(R.id.ticket_ticket_share_action)?.isVisible == true }
            assertEquals("Share", toolbar.menu.findItem(R.id.ticket_ticket_share_action).title)
            // Flag 0 asks for no extra menu behaviour, so the item's action runs as a tap would
            // run it.
            toolbar.menu.performIdentifierAction(R.id.ticket_ticket_share_action, 0)
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tickets_share_ticket_code) != null }
            val dialog = ShadowDialog.getLatestDialog()
            val code = dialog.findViewById<TextView>(R.id.tickets_share_ticket_code).text.toString()
            dialog.findViewById<View>(R.id.tickets_share_ticket_success_dialog_button).performClick()

            // The started activity is a chooser, and the send intent sits in its EXTRA_INTENT
            // extra; !! fails the test if that extra is absent.
            val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // isNotEmpty is needed because an empty code is contained in any string and would pass
            // the check trivially.
            assertTrue(code.isNotEmpty() && code in send.getStringExtra(Intent.EXTRA_TEXT)!!)
        }
    }
}
