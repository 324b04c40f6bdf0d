/*
 * Drives the main activity through the Menu tab's polls item, waits until the polls list shows the
 * stubbed poll's title, taps it, then waits until the poll's bottom sheet shows a text from that
 * poll.
 */
package polls

import android.view.View
import org.robolectric.RobolectricTestRunner
import app.bridge.poll.PollBottomSheet
import app.fixtures.composeTexts
import app.fixtures.tapText
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The menu's polls item opens the polls list with the club's polls; a tap opens that poll's sheet. */
@RunWith(RobolectricTestRunner::class)
class PollsListTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun menusPollsItemListsThePollsAndATapOpensItsSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        // The menu item exists only once the menu screen is built, so the test waits for it;
        // clicking a null lookup would throw.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.menu_polls) != null })
        activity.findViewById<View>(R.id.menu_polls).performClick()

        // A lambda, so the fragment is looked up again on every poll; it yields null until the
        // current fragment is a PollsFragment, so texts left over from the menu screen never
        // satisfy the wait.
        val list = { activity.supportFragmentManager.findFragmentByTag("CurrentFragment")?.takeIf { it is PollsFragment }?.view }
        val title = "Who was your player of the match?"
        assertTrue(waitUntil { title in composeTexts(list(), merged = false) })

        tapText(list(), title)
        // The sheet is tagged with its class's canonical name and appears only after the tap, so
        // it too is re-read on each poll.
        val sheet = { activity.supportFragmentManager.findFragmentByTag(PollBottomSheet::class.java.canonicalName)?.view }
        assertTrue(waitUntil { "Opening batter" in composeTexts(sheet()) })
    }
}
