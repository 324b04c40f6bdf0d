package app.clientconfig

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralberel.TICKETS_HOST
import ralberel.signInToWallet
import ralberel.waitFor
import stubs.StubServer

/** J38: a sign-in that reaches the wallet reads the client config with the user's token and turns its switches on. */
@RunWith(RobolectricTestRunner::class)
class ClientConfigTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun signInFetchesTheClientConfig() {
        TicketingSdk.clientConfig = null // the holder is one per process: a config read by an earlier test goes
        signInToWallet(Robolectric.buildActivity(TICKETS_HOST).setup().get())
        waitFor { TicketingSdk.clientConfig != null }
        val config = TicketingSdk.clientConfig!!
        assertTrue(config.nfcPassEnabled && config.ticketWaiverRequired && config.ticketTransferEnabled)
    }
}
