package app.garremex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cricket.fixtures.CricketFixtureDayFragment
import app.cricket.fixtures.CricketFixtureListFragment
import app.fixtures.FixturesFragment
import app.fixtures.idle
import app.fixtures.openFixturesTab
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.time.LocalDate

/** J16: tapping today's live match opens its match centre: Overview, Live and Scorecard tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchCentreTest {

    @Test
    fun tappingALiveMatchOpensItsTabs() {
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
        val centre = waitFor { activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? GarreMexFragment }
        assertEquals(5003, centre.fixtureId)
        val tabs = waitFor { activity.findViewById<TabLayout>(R.id.match_centre_tabs)?.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("Overview", "Live", "Scorecard"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
