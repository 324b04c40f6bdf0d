/*
 * Opens an article from Home, taps its poll option to open the poll sheet, picks the same option
 * there and votes. It then checks that the server's count for that option rose by one. votes()
 * reads poll block "p1" straight from the shared bridge data source, blocking on the coroutine, so
 * the count comes from the server both before and after the vote.
 */
package app.bridge.poll

import org.junit.ClassRule
import app.fixtures.StubServerRule
import app.fixtures.composeTexts
import app.fixtures.tapText
import app.fixtures.openHomeArticle
import app.fixtures.waitUntil
import org.robolectric.RobolectricTestRunner
import app.auth5.AppGlobals
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The poll in an article opens the poll sheet; picking an option and Vote reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PollSheetTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    private fun votes(option: String) = runBlocking { AppGlobals.bridgeDataSource.value.getPollBlock("p1", null) }
        .options!!.first { it.label == option }.votes

    @Test
    fun articlesPollOpensTheSheetAndAVoteReachesTheServer() {
        val activity = openHomeArticle("Season opener: home win")
        val root = activity.window.decorView
        assertTrue(waitUntil { "Opening batter" in composeTexts(root) })
        val before = votes("Opening batter")
        tapText(root, "Opening batter")

        // This is a lambda, so each use looks the sheet up again by its class's canonical name as
        // the tag, because the sheet is only added after the tap.
        val sheet = { activity.supportFragmentManager.findFragmentByTag(PollBottomSheet::class.java.canonicalName)?.view }
        assertTrue(waitUntil { "Opening batter" in composeTexts(sheet()) })
        assertTrue(composeTexts(sheet()).toString(), "Player of the match" in composeTexts(sheet()))
        tapText(sheet(), "Opening batter")
        // Vote is enabled once an option is picked.
        assertTrue(waitUntil { tapText(sheet(), "Vote"); true })
        // If the option had 4 votes before, the wait holds until the server reports 5.
        assertTrue(waitUntil { votes("Opening batter") == before + 1 })
    }
}
