package ralberel

import app.fixtures.waitFor
import android.view.View
import org.junit.ClassRule
import app.fixtures.StubServerRule
import android.widget.EditText
import android.widget.TextView
import app.fixtures.hostOnline
import com.cysanix.hampshire.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A ticket's forward code, typed in the tickets menu's "Redeem ticket", is accepted and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class RedeemTicketTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    /** The code another fan's app gets when forwarding one of their tickets. */
    private fun forwardCode(): String = (URL("http://127.0.0.1:8765/tickets/v1/tickets/T-1002/transfer-code").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        setRequestProperty("Authorization", "Bearer another-fan")
        doOutput = true
        outputStream.close()
        Regex("\"code\":\"(\\w+)\"").find(inputStream.reader().readText())!!.groupValues[1]
    }

    @Test
    fun aForwardCodeIsRedeemed() {
        hostOnline() // the host has a working connection, so the client-config worker (transfer switch) runs
        val activity = Robolectric.buildActivity(TICKETS_HOST).setup().get()
        signInToWallet(activity)
        waitFor { app.clientconfig.TicketingSdk.clientConfig != null } // the menu reads the switches as it opens
        openTicketsMenu(activity)
        val redeem = activity.findViewById<View>(R.id.ticketing_menu_redeem_ticket)
        assertTrue(redeem.isShown)
        redeem.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tickets_redeem_ticket).setText(forwardCode())
        dialog.findViewById<View>(R.id.tickets_dialog_button).performClick()
        waitFor { !dialog.isShowing }
        assertEquals("", dialog.findViewById<TextView>(R.id.tickets_redeem_ticket_error).text.toString())
    }
}
