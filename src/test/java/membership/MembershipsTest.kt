package membership

import com.cysanix.hampshire.R
import org.junit.ClassRule
import app.fixtures.StubServerRule
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralberel.TICKETS_HOST
import ralberel.signInToWallet
import app.fixtures.allViews
import app.fixtures.pullDown
import app.fixtures.shownTexts
import app.fixtures.waitFor
import app.fixtures.waitUntil

/**
 * Signed in, the tickets open on the Tickets/Memberships tabs: the wallet leads with the season ticket, and the
 * Memberships tab lists the other memberships from the server; a pull reloads them.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipsTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun membershipsTabListsTheMemberships() {
        val activity = Robolectric.buildActivity(TICKETS_HOST).setup().get()
        val wallet = signInToWallet(activity)
        waitFor { "Season Ticket" in shownTexts(wallet) }

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.view.performClick()
        waitFor { "Club Membership" in shownTexts(activity.window.decorView) }
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), "40.5 loyalty points" in shown && "Season 2026/2027" in shown)

        // Pulled down, the list loads again and the spinner stops.
        val refresh = activity.window.decorView.allViews().filterIsInstance<SwipeRefreshLayout>().first { it.id == R.id.swipeRefreshLayout && it.isShown }
        pullDown(refresh)
        assertTrue(waitUntil { !refresh.isRefreshing })
    }
}
