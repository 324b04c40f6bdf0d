package app.garremex

import android.view.View
import app.fixtures.openMatch
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import com.cysanix.hampshire.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping today's live match opens its match centre: Overview, Live and Scorecard tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchCentreTest {

    @Test
    fun tappingALiveMatchOpensItsTabs() {
        // today's first match, on the page the tab opens on
        val activity = openMatch()
        val centre = waitFor { activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as? GarreMexFragment }
        assertEquals(5003, centre.fixtureId)
        val tabs = waitFor { activity.findViewById<TabLayout>(R.id.match_centre_tabs)?.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("Overview", "Live", "Scorecard"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
