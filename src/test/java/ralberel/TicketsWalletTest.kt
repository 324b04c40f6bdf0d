package ralberel

import org.robolectric.RobolectricTestRunner
import appconfig.AppConfig
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** J41: signed in, the Tickets tab's "my tickets" shows the wallet: one card per event, from the server. */
@RunWith(RobolectricTestRunner::class)
class TicketsWalletTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun myTicketsListsTheWalletsEvents() {
        AppConfig.getService().loginWithPassword("test@example.com", "password123").blockingAwait()
        val list = openWallet(ticketsTabAlone())
        waitFor { list.childCount >= 2 }
        val shown = texts(list)
        assertTrue(shown.toString(), "Solent Seahawks v Weald Kestrels" in shown)
        assertTrue(shown.toString(), "Downs Foxes v Solent Seahawks" in shown)
    }
}
