package app.garremex

import android.widget.TextSwitcher
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** J20: a match to come (in 2 days) opens on its Pre-match page: countdown, match details and both line-ups. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {

    @Test
    fun preMatchPageShowsCountdownDetailsAndLineups() {
        val activity = openFixturesTab()
        val fixtures = waitFor {
            (activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? FixturesFragment)
                ?.childFragmentManager?.fragments?.firstOrNull() as? CricketFixtureListFragment
        }
        waitFor { fixtures.tab.takeIf { it.tabCount == 6 } }.getTabAt(3)!!.select()
        val day = waitFor {
            fixtures.childFragmentManager.fragments.filterIsInstance<CricketFixtureDayFragment>()
                .firstOrNull { it.date == LocalDate.now().plusDays(2) }?.view
                ?.findViewById<RecyclerView>(R.id.opta__cricket_fixture_day_recycler)?.takeIf { it.childCount > 0 }
        }
        day.getChildAt(0).findViewById<android.view.View>(R.id.opta__cricket_fixture_day_item).performClick()
        idle(1100)

        val page = waitFor { activity.findViewById<android.view.View>(R.id.overview_lineups)?.takeIf { "Adam Reed [c]" in shownTexts(it) } }
        val texts = shownTexts(page.rootView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pre-match", "Match details", "Venue", "Downs Park, Brighton",
            "Line-ups", "Marsh Harriers", "Downs Foxes", "Finn Carr")))
        val left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(2).atTime(LocalTime.of(10, 30)))
        val digit = { id: Int -> (activity.findViewById<TextSwitcher>(id).currentView as TextView).text.toString() }
        assertEquals("%02d".format(left.toDays()), digit(R.id.countdown_switcher_days_tens) + digit(R.id.countdown_switcher_days))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
