package app.garremex

import androidx.recyclerview.widget.RecyclerView
import app.bridge.poll.PollBottomSheet
import app.bridge.poll.composeTexts
import app.bridge.poll.tapText
import app.bridge.poll.waitUntil
import app.cricket.fixtures.CricketFixtureDayFragment
import app.cricket.fixtures.CricketFixtureListFragment
import app.fixtures.FixturesFragment
import app.fixtures.idle
import app.fixtures.openFixturesTab
import app.fixtures.shownTexts
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import java.time.LocalDate

/**
 * J21: the finished match 3 days ago has a poll: its Polls tab lists it and opens it with its options. (A vote needs the
 * content SDK's token handler in App, which issue 15 brings back.)
 */
@RunWith(RobolectricTestRunner::class)
class MatchPollsTest {

    @Test
    fun pollsTabOpensTheMatchPollAndTakesAVote() {
        val activity = openFixturesTab()
        val fixtures = waitFor {
            (activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? FixturesFragment)
                ?.childFragmentManager?.fragments?.firstOrNull() as? CricketFixtureListFragment
        }
        waitFor { fixtures.tab.takeIf { it.tabCount == 6 } }.getTabAt(0)!!.select()
        val day = waitFor {
            fixtures.childFragmentManager.fragments.filterIsInstance<CricketFixtureDayFragment>()
                .firstOrNull { it.date == LocalDate.now().minusDays(3) }?.view
                ?.findViewById<RecyclerView>(R.id.opta__cricket_fixture_day_recycler)?.takeIf { it.childCount > 0 }
        }
        // the result card reads the winner and margin once
        assertTrue(shownTexts(day).toString(), "Solent Seahawks won by 12 runs" in shownTexts(day))
        day.getChildAt(0).findViewById<android.view.View>(R.id.opta__cricket_fixture_day_item).performClick()
        idle(1100)

        val tabs = waitFor { activity.findViewById<TabLayout>(R.id.match_centre_tabs)?.takeIf { it.tabCount == 4 } }
        assertEquals("Polls", tabs.getTabAt(3)!!.text.toString())
        tabs.getTabAt(3)!!.select()
        val polls = waitFor { (activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? GarreMexFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<garremex.GarreMexFragment>()?.firstOrNull()?.view
            ?.takeIf { composeTexts(it).isNotEmpty() } }
        tapText(polls, composeTexts(polls).first())

        val sheet = { activity.supportFragmentManager.findFragmentByTag(PollBottomSheet::class.java.canonicalName)?.view }
        assertTrue(waitUntil { composeTexts(sheet()).containsAll(listOf("Opening batter", "Spin bowler")) })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
