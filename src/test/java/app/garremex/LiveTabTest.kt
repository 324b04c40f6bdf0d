package app.garremex

import android.view.View
import app.fixtures.openMatch
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Today's live match opens on its Live tab, which shows the win probability of both teams. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {

    @Test
    fun liveTabShowsTheWinProbability() {
        // today's first match, on the page the tab opens on
        val activity = openMatch()
        val winViz = waitFor { activity.findViewById<View>(R.id.win_viz_view)?.takeIf { it.isShown } }
        val texts = shownTexts(winViz)
        assertTrue(texts.toString(), texts.containsAll(listOf("Solent Seahawks", "Marsh Harriers")) && texts.count { it.endsWith("%") } == 3)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
