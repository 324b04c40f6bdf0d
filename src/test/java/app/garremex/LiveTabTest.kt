package app.garremex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cricket.fixtures.CricketFixtureDayFragment
import app.cricket.fixtures.CricketFixtureListFragment
import app.fixtures.FixturesFragment
import app.fixtures.idle
import app.fixtures.openFixturesTab
import app.fixtures.shownTexts
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.time.LocalDate

/** J17: today's live match opens on its Live tab, which shows the win probability of both teams. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    @Test
    fun liveTabShowsTheWinProbability() {
        val activity = openFixturesTab()
        val fixtures = waitFor {
            (activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? FixturesFragment)
                ?.childFragmentManager?.fragments?.firstOrNull() as? CricketFixtureListFragment
        }
        // today's page, which the tab opens on
        val list = waitFor {
            fixtures.childFragmentManager.fragments.filterIsInstance<CricketFixtureDayFragment>()
                .firstOrNull { it.date == LocalDate.now() }?.view
                ?.findViewById<RecyclerView>(R.id.opta__cricket_fixture_day_recycler)?.takeIf { it.childCount > 0 }
        }
        list.getChildAt(0).findViewById<View>(R.id.opta__cricket_fixture_day_item).performClick()
        idle(1100)
        val winViz = waitFor { activity.findViewById<View>(R.id.win_viz_view)?.takeIf { it.isShown } }
        val texts = shownTexts(winViz)
        assertTrue(texts.toString(), texts.containsAll(listOf("Solent Seahawks", "Marsh Harriers")) && texts.count { it.endsWith("%") } == 3)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
