package ralberel

import app.fixtures.shownTexts
import app.fixtures.waitFor
import org.robolectric.RobolectricTestRunner
import org.junit.ClassRule
import app.fixtures.StubServerRule
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Signed in from the Tickets tab, "my tickets" shows the wallet: the season ticket and one card per event, from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // a tall screen, so the first three rows show under the action bar and the tabs
class TicketsWalletTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun myTicketsListsTheWalletsEvents() {
        val list = signInToWallet(Robolectric.buildActivity(TICKETS_HOST).setup().get())
        waitFor { list.childCount >= 3 }
        // The season ticket leads, then the events still to come, soonest first.
        val shown = shownTexts(list).filter { it == "Season Ticket" || " v " in it }
        assertEquals(listOf("Season Ticket", "Weald Kestrels v Downs Foxes", "Solent Seahawks v Weald Kestrels"), shown.take(3))
    }
}
