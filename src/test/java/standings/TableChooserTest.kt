/*
 * Opens Menu -> Tables, waits until the chooser has laid out all four competitions and checks
 * their names in order. It then taps the third row and checks the arguments handed to the
 * standings fragment that becomes the current one.
 */
package standings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.idle
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import org.robolectric.RobolectricTestRunner
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The table chooser: Menu -> Tables lists the competitions; picking one opens its tables, the others to page through. */
@RunWith(RobolectricTestRunner::class)
class TableChooserTest {

    @Test
    fun menuTablesListsCompetitionsAndOpensThePickedOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        idle()
        activity.findViewById<View>(R.id.menu_tables).performClick()

        // waitFor hands back the takeIf result once it is non-null, so list is the chooser only
        // after exactly four rows are laid out; childCount counts laid-out children, not adapter
        // items.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.standings_chooser_recycler_view)?.takeIf { it.childCount == 4 } }
        val names = (0 until 4).map { list.getChildAt(it).findViewById<TextView>(R.id.standings_chooser_comp_name).text.toString() }
        assertEquals(listOf("LV= County Championship 2024", "Royal London One Day Cup 2024", "Vitality Blast 2024",
            "Rachael Heyhoe Flint Trophy 2024"), names)

        list.getChildAt(2).performClick()
        val tables = waitFor { activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? StandingsFragment }
        assertEquals(7857, tables.requireArguments().getInt("SELECTED_COMP_ID"))
        // COMP_IDS keeps the chooser's order: the picked id 7857 sits at index 2, matching the
        // tapped third row.
        assertEquals(listOf(8133, 8132, 7857, 8130), tables.requireArguments().getIntegerArrayList("COMP_IDS"))
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
