package app.ticketing.waiver

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.clientconfig.TicketingSdk
import app.fixtures.StubServerRule
import app.fixtures.allViews
import app.fixtures.hostOnline
import app.fixtures.idle
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.cysanix.ticketing.ui.ticket.TicketActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ralberel.ticketIntent

/**
 * Today's ticket has no waiver answers yet (the server sends null); its waiver sheet lists the questions, each
 * answered Yes and sent with Update, and the server stores the answers.
 */
@RunWith(RobolectricTestRunner::class)
class WaiverTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    /** The ticket's waiver as the server holds it. */
    private fun storedWaiver(): String = (URL("http://127.0.0.1:8765/tickets/v1/tickets/T-1004/waiver").openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer test")
        inputStream.reader().readText()
    }

    @Test
    fun everyQuestionAnsweredIsStored() {
        assertEquals("{\"data\":null,\"status\":\"success\"}", storedWaiver())
        hostOnline() // the host has a working connection, so the client-config worker (waiver switch) runs
        val opened = ticketIntent("Weald Kestrels v Downs Foxes")
        waitFor { TicketingSdk.clientConfig != null } // the ticket's page reads the switch as it opens
        ActivityScenario.launch<TicketActivity>(opened).onActivity { activity ->
            val edit = { activity.findViewById<View>(R.id.tickets_wallet_edit_waiver_button) }
            waitFor { edit()?.isShown == true }
            edit().performClick()

            val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            val yes = { sheet.window!!.decorView.allViews().filterIsInstance<RadioButton>().filter { it.isShown && it.text == "Yes" }.toList() }
            waitFor { yes().size == 3 }
            // One at a time, as a user taps: only the tapped question is answered (rows redrawn for the others don't
            // answer them), each taken by the sheet before the next.
            val list = sheet.findViewById<RecyclerView>(R.id.recyclerView).adapter as WaiverAdapter
            val answered = { list.currentList.filterIsInstance<QuestionItem>().count { it.item.answer == "YES" } }
            for (i in 1..3) {
                yes().first { !it.isChecked }.performClick()
                waitFor { answered() == i && yes().count { it.isChecked } == i }
                idle(500)
                assertEquals(i, answered())
            }
            val update = sheet.findViewById<Button>(R.id.updateButton)
            waitFor { update.isEnabled }
            assertEquals("Update", update.text.toString())
            update.performClick()
            waitFor { !sheet.isShowing }

            val stored = storedWaiver()
            assertEquals(stored, 3, Regex("\"answer\":\"YES\"").findAll(stored).count())
            assertTrue(stored, "I agree to the code of conduct for spectators." in stored)
        }
    }
}
