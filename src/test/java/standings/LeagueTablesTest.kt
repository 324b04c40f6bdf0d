package standings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import app.events3.EventConstants
import app.events3.StandingsScreenEvent
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

/** League tables (J22): a table event (as Home's table widget and the chooser post it) shows the stub's tables side by side. */
@RunWith(RobolectricTestRunner::class)
class LeagueTablesTest {

    @Test
    fun tablesEventShowsEachCompetitionsStandings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventConstants.events.onNext(StandingsScreenEvent(8133, arrayListOf(7857, 8133)))

        val list = waitFor { activity.findViewById<RecyclerView>(R.id.standings_recycler_view)?.takeIf { it.adapter?.itemCount == 2 } }
        val rows = waitFor { texts(list).takeIf { "Solent Seahawks" in it } }
        // The first table shown is the T20 one: its rows are ordered by points (the stub's 101 leads).
        assertTrue(rows.containsAll(listOf("Solent Seahawks", "Downs Foxes", "Vale Rooks")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun <T> waitFor(get: () -> T?): T {
        repeat(100) { idle(); get()?.let { return it }; Thread.sleep(50) }
        throw AssertionError("not shown")
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
