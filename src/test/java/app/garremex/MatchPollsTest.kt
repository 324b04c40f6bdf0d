/*
 * Drives the main screen in Robolectric against a stub server shared by the class. It opens the
 * fixtures tab, picks the cards three days back, opens their first match and switches the match
 * centre to its Polls tab. The poll list sits in a nested fragment, so it is found before its
 * first entry is tapped. The bottom sheet is then checked for both options. A vote count read
 * straight from the bridge data source before and after the vote ties the tap in the sheet to the
 * count the server stores.
 */
package app.garremex

import app.auth5.AppGlobals
import app.bridge.poll.PollBottomSheet
import app.fixtures.composeTexts
import app.fixtures.dayCards
import app.fixtures.openFirstMatch
import app.fixtures.openFixturesTab
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.tapText
import app.fixtures.waitFor
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The finished match 3 days ago has a poll: its Polls tab lists it and opens it with its options; a vote reaches
 * the server and the sheet shows the vote's message.
 */
@RunWith(RobolectricTestRunner::class)
class MatchPollsTest {

    @Test
    fun pollsTabOpensTheMatchPollAndTakesAVote() {
        val activity = openFixturesTab()
        val day = dayCards(activity, days = -3)
        // the result card reads the winner and margin once
        assertTrue(shownTexts(day).toString(), "Solent Seahawks won by 12 runs" in shownTexts(day))
        openFirstMatch(day)

        // Waits until the tab layout has all four tabs, so index 3 exists before it is read and
        // selected.
        val tabs = waitFor { activity.findViewById<TabLayout>(R.id.match_centre_tabs)?.takeIf { it.tabCount == 4 } }
        assertEquals("Polls", tabs.getTabAt(3)!!.text.toString())
        tabs.getTabAt(3)!!.select()
        // The poll list is a compose view inside a child fragment of the current fragment. waitFor
        // retries until that view has text, so there is a first entry to tap.
        val polls = waitFor { (activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? GarreMexFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<garremex.GarreMexFragment>()?.firstOrNull()?.view
            ?.takeIf { composeTexts(it).isNotEmpty() } }
        tapText(polls, composeTexts(polls).first())

        // A lambda, not a value: the sheet's view is looked up again on each call, since it only
        // appears after the tap on the poll.
        val sheet = { activity.supportFragmentManager.findFragmentByTag(PollBottomSheet::class.java.canonicalName)?.view }
        assertTrue(waitUntil { composeTexts(sheet()).containsAll(listOf("Opening batter", "Spin bowler")) })
        val before = votes()
        tapText(sheet(), "Opening batter")
        assertTrue(waitUntil { tapText(sheet(), "Vote"); true })
        // The count must rise by exactly one, e.g. 4 before means 5 after. A read that has not
        // caught up keeps waitUntil retrying.
        assertTrue(waitUntil { votes() == before + 1 })
        assertTrue(waitUntil { "Thanks for voting" in composeTexts(sheet()) })
    }

    /**
     * Reads poll p1 synchronously through runBlocking. The !! on options and first() make a poll
     * without that option fail the test here.
     */
    private fun votes() = runBlocking { AppGlobals.bridgeDataSource.value.getPollBlock("p1", null) }
        .options!!.first { it.label == "Opening batter" }.votes

    companion object {
        /**
         * A JUnit class rule, so one stub server serves every test in the class.
         */
        @ClassRule @JvmField val server = StubServerRule()
    }
}
