package squad

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.idle
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import org.robolectric.RobolectricTestRunner
import app.events3.EventConstants
import app.events3.SingleArticleScreenEvent
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import app.article.ArticleFragment
import app.fixtures.waitUntil
import app.fixtures.shownTexts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** Squad: Menu -> Squad shows the club's players; a player with a profile article opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp") // a screen tall enough for all six players under the action bar
class SquadTest {

    @Test
    fun menuSquadShowsPlayersAndOpensAProfile() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        idle()
        activity.findViewById<View>(R.id.menu_squad).performClick()

        val grid = waitFor { activity.findViewById<RecyclerView>(R.id.opta__cricket_squad_grid_recycler_view)?.takeIf { it.childCount == 6 } }
        // The profile articles load beside the squad; the row of the player they link gets its arrow when they arrive.
        waitFor { (0 until 6).map { grid.getChildAt(it) }.takeIf { rows -> rows.any { it.findViewById<View>(R.id.opta__cricket_squad_forward).isShown } } }
        val rows = (0 until 6).map { grid.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.opta__cricket_squad_grid_item_last_name).text.toString() }
        assertEquals(listOf("Ashby", "Mehta", "Penn", "Croft", "Hale", "Birch"), names)
        val withArrow = rows.filter { it.findViewById<View>(R.id.opta__cricket_squad_forward).visibility == View.VISIBLE }
        assertEquals(listOf(rows[3]), withArrow)

        val posted = EventConstants.events.test()
        rows[3].performClick()
        rows[0].performClick()
        assertEquals(listOf(SingleArticleScreenEvent("a2")), posted.values())
        posted.dispose()
        // the profile article opens
        val article = waitFor { activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? ArticleFragment }
        assertEquals("a2", article.requireArguments().getString("ARTICLE_ID_KEY"))
        assertTrue(waitUntil { "An all-rounder joins for two seasons." in shownTexts(article.requireView()) })
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
