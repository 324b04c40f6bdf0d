/*
 * Robolectric tests of the wallet and membership repositories over HTTP against StubServer. Each
 * test starts the server on the port of the base_tickets_endpoint URL and builds its Retrofit
 * clients on that same URL through service(). Afterwards it stops the server and destroys the
 * ticket database singleton. The wallet test fetches and activates tickets, then writes them to
 * Room on a worker thread and checks the order read back. The membership test checks which
 * memberships become wallet events.
 */
package ticketing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.MembershipApi
import api.TicketsWalletApi
import app.ticketing.status.TicketBarcodeState
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import com.cysanix.ticketing.data.model.RalbeRelTicketDatabase
import java.net.URI
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import network.ClientDefaults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.StubServer

/** The ticketing repositories on the base_tickets_endpoint setting, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TicketingRepositoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The port comes from base_tickets_endpoint so that the Retrofit clients built on that URL
        // reach this server; java.net.URI reports -1 when the URL names no port.
        server = StubServer.start(URI(context.getString(R.string.base_tickets_endpoint)).port)
    }

    @After
    fun stop() {
        server.stop()
        RalbeRelTicketDatabase.destroyInstance()
    }

    /**
     * Each call builds a fresh Retrofit client, and the RxJava2 call adapter lets the api methods
     * return observables that the tests wait on with blockingFirst().
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_tickets_endpoint))
        .client(ClientDefaults.defaultClient)
        .addConverterFactory(ClientDefaults.converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)

    @Test
    fun walletTicketsSurviveTheStoredCopyNewestEventFirst() {
        val repo = TicketsWalletRepository(service(TicketsWalletApi::class.java))
        val fetched = repo.tickets(deviceId = "device-1", authHeader = "token").blockingFirst().data!!
        assertEquals(4, fetched.size)
        val activated = repo.api.activateTicket("token", "T-1001", "device-1").blockingFirst().data!!
        assertTrue(activated.barcode.isNotEmpty())

        // Room refuses the main thread, as the wallet's own tasks do their work off it.
        val stored = Executors.newSingleThreadExecutor().submit<List<RalbeRelSingleTicketData>> {
            val dao = RalbeRelTicketDatabase.getInstance(context).ralbeRelTicketDao()
            dao.deleteAll()
            fetched.forEach { dao.insert(it) }
            // Inserting the first ticket a second time checks that a repeated ticket adds no row:
            // the count read back below stays 4.
            dao.insert(fetched[0])
            dao.getTickets()
        }.get()
        assertEquals(4, stored.size)
        assertEquals("T-1003", stored[0].id)
        assertEquals(5007, stored[0].metadata?.matchId)
        assertEquals(45.0, stored[0].price, 0.0)
        assertTrue(stored[0].startDate!!.after(stored[1].startDate))
    }

    @Test
    fun onlySeasonMembershipsBecomeWalletEvents() = runBlocking {
        val events = MembershipRepository(service(MembershipApi::class.java)).fetchConfigList("token")!!
        assertEquals(1, events.size)
        // single() throws unless the event holds exactly one ticket.
        val ticket = events[0].tickets.single()
        assertTrue(ticket.isSeasonTicket)
        assertEquals("M-2001", ticket.id)
        assertEquals(TicketBarcodeState.BARCODE_ACTIVATED.name, ticket.status)
    }
}
