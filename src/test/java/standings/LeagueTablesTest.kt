/*
 * Opens Menu -> Tables, picks a competition in the chooser and checks the first fully visible row
 * of its standings, then goes back and repeats for another competition. The shared lambda waits
 * for the chooser's four rows and clicks the given one. It then waits for a four-item standings
 * list and for a laid-out first visible position. It returns that position, the table title and
 * that row's view, so the header columns can be compared per competition.
 */
package standings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.idle
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * League tables: Menu -> Tables -> a competition shows that competition's table, with its columns: the T20
 * table has net run rate and no draws, the Championship's draws and no net run rate.
 */
@RunWith(RobolectricTestRunner::class)
class LeagueTablesTest {

    @Test
    fun chosenCompetitionsTableIsShownWithItsColumns() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        // Runs the menu tab's pending work so its Tables item exists before it is looked up;
        // findViewById would otherwise return null.
        idle()
        activity.findViewById<View>(R.id.menu_tables).performClick()

        // the chooser's 3rd row is Vitality Blast 2024 (7857), the 1st the County Championship (8133)
        val shown = { row: Int ->
            val chooser = waitFor { activity.findViewById<RecyclerView>(R.id.standings_chooser_recycler_view)?.takeIf { it.childCount == 4 } }
            chooser.getChildAt(row).performClick()
            val list = waitFor { activity.findViewById<RecyclerView>(R.id.standings_recycler_view)?.takeIf { it.adapter?.itemCount == 4 } }
            val position = waitFor { (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } }
            Triple(position, activity.findViewById<TextView>(R.id.standings_table_name).text.toString(),
                list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        // The T20 table's first completely visible item is expected at adapter position 2; its
        // view must name a team and show the net run rate header while hiding the draws header.
        val (t20At, t20Title, t20) = shown(2)
        assertEquals(2 to "T20 Cup", t20At to t20Title)
        assertTrue(shownTexts(t20).toString(), "Solent Seahawks" in shownTexts(t20))
        assertEquals(View.VISIBLE to View.GONE, t20.findViewById<View>(R.id.opta_cricket_standings_header_nrr).visibility to
            t20.findViewById<View>(R.id.opta_cricket_standings_header_d).visibility)

        // Back returns to the chooser, and the lambda waits again for its four rows before the
        // next pick, so no stale chooser view is clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val (_, title, championship) = shown(0)
        assertEquals("Championship", title)
        assertEquals(View.GONE to View.VISIBLE, championship.findViewById<View>(R.id.opta_cricket_standings_header_nrr).visibility to
            championship.findViewById<View>(R.id.opta_cricket_standings_header_d).visibility)
        assertTrue(shownTexts(championship).none { it == "-" })
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
