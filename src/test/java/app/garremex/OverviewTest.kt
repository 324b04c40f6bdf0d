/*
 * Opens a match two days ahead and waits until the line-ups card shows a captain's row. It then
 * checks the pre-match page's texts, and checks the countdown's day digits against time computed
 * in the test. It then saves the activity's instance state into a bundle and builds a second
 * activity from the same intent and that bundle. The second activity must bring back the details
 * and line-ups cards with their rows.
 */
package app.garremex

import android.os.Bundle
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import app.fixtures.openMatch
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import androidx.test.platform.app.InstrumentationRegistry
import com.cysanix.hampshire.features.main.MainActivity
import org.robolectric.Robolectric
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** A match to come (in 2 days) opens on its Pre-match page: countdown, match details and both line-ups. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {

    @Test
    fun preMatchPageShowsCountdownDetailsAndLineups() {
        val activity = openMatch(days = 2)

        // The wait keys on a player's name, so the line-up rows have loaded and not just the empty
        // card. Texts are then read from the whole root view.
        val page = waitFor { activity.findViewById<android.view.View>(R.id.overview_lineups)?.takeIf { "Adam Reed [c]" in shownTexts(it) } }
        val texts = shownTexts(page.rootView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Pre-match", "Match details", "Venue", "Downs Park, Brighton",
            "Line-ups", "Marsh Harriers", "Downs Foxes", "Finn Carr")))
        // Takes kick-off as 10:30 on the match day and derives the expected day count from that,
        // e.g. 1 day 20 hours left gives 1 day, shown as 01.
        val left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(2).atTime(LocalTime.of(10, 30)))
        val digit = { id: Int -> (activity.findViewById<TextSwitcher>(id).currentView as TextView).text.toString() }
        // The day count is split across two switchers, tens and units, and each is read from its
        // current child. Joined, they must equal the zero-padded day count.
        assertEquals("%02d".format(left.toDays()), digit(R.id.countdown_switcher_days_tens) + digit(R.id.countdown_switcher_days))

        // Made again from its saved state (turned, or brought back after the system ended it): the cards keep their rows.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // setup(saved) hands the bundle to the new activity's creation and restore calls, as a
        // recreation by the system would.
        val again = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup(saved).get()
        val details = waitFor { again.findViewById<View>(R.id.overview_match_details)?.takeIf { "Downs Park, Brighton" in shownTexts(it) } }
        assertTrue(shownTexts(details.rootView).containsAll(listOf("Venue", "Adam Reed [c]")))
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
