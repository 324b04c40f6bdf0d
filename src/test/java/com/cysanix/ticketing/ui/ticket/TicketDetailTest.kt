/*
 * Builds the ticket intent for one event name and checks that it targets TicketActivity. It then
 * launches that intent through ActivityScenario. Once the stand name shows, the visible texts are
 * read again and must include the gate and 12.
 */
package com.cysanix.ticketing.ui.ticket

import androidx.test.core.app.ActivityScenario
import org.junit.ClassRule
import app.fixtures.StubServerRule
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ralberel.ticketIntent
import app.fixtures.shownTexts
import app.fixtures.waitFor

/** A wallet card opens the ticket screen, which shows the event's ticket with its seat details. */
@RunWith(RobolectricTestRunner::class)
class TicketDetailTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun aWalletCardOpensItsTicket() {
        val opened = ticketIntent("Solent Seahawks v Weald Kestrels")
        assertEquals(TicketActivity::class.java.name, opened.component!!.className)

        ActivityScenario.launch<TicketActivity>(opened).onActivity { activity ->
            waitFor { "North Stand" in shownTexts(activity.window.decorView) }
            val shown = shownTexts(activity.window.decorView)
            // The shown texts are the failure message, so a failed check prints what the screen
            // held.
            assertTrue(shown.toString(), "Gate 2" in shown && "12" in shown)
        }
    }
}
