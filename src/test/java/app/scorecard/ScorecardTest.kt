/*
 * Opens today's live match, selects the third match-centre tab and waits for exactly two shown
 * innings titles. For each title it climbs to its row in the recycler and reads open or closed
 * from the chevron's rotation. The title and score colours must match the colour resource for that
 * state and must differ from the row's background.
 */
package app.scorecard

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.allViews
import app.fixtures.idle
import app.fixtures.openMatch
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Today's live match, on its Scorecard tab: a group for each innings, the last one open, each header's text in the
 * colour of its state, so it reads on the header's background.
 */
@RunWith(RobolectricTestRunner::class)
class ScorecardTest {

    @Test
    fun scorecardShowsAGroupPerInningsTheLastOneOpen() {
        val activity = openMatch()
        // Waits for three tabs, so index 2, the Scorecard tab, exists.
        waitFor { activity.findViewById<TabLayout>(R.id.match_centre_tabs)?.takeIf { it.tabCount == 3 } }.getTabAt(2)!!.select()
        idle()
        val titles = waitFor {
            // isShown drops titles in hidden views, and takeIf keeps waiting until exactly two
            // innings titles are shown.
            activity.window.decorView.allViews().filter { it.id == R.id.opta__cricket_scorecard_inning_group_title && it.isShown }
                .map { it as TextView }.toList().takeIf { it.size == 2 }
        }
        assertEquals(listOf("Solent Seahawks 1st Innings", "Marsh Harriers 1st Innings"), titles.map { it.text.toString() })
        val open = titles.map { title ->
            val header = generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }
            // A chevron at rotation 0 counts as open; any other angle counts as closed.
            val isOpen = header.findViewById<View>(R.id.opta__cricket_scorecard_inning_group_chevron).rotation == 0f
            val textColour = if (isOpen) R.color.ICCricketScorecardInningGroupHeaderOpenTextColour else R.color.ICCricketScorecardInningGroupHeaderTextColour
            assertEquals(activity.getColor(textColour), title.currentTextColor)
            assertEquals(activity.getColor(textColour), header.findViewById<TextView>(R.id.opta__cricket_scorecard_inning_group_score).currentTextColor)
            // Casts to GradientDrawable and reads its colour list's default colour. The text
            // colour must differ from it so the text reads on the header.
            val background = (header.background as GradientDrawable).color!!.defaultColor
            assertNotEquals(background, title.currentTextColor)
            isOpen
        }
        // Only the last innings is open: first false, second true.
        assertEquals(listOf(false, true), open)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
