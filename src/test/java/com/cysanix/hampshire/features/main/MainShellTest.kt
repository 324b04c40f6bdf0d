/*
 * Builds the main activity and defines a helper that idles the main looper before reading the
 * fragment tagged CurrentFragment. Home must come first. Each bottom-navigation id is then
 * selected in turn and must show its fragment class, ending back on Home. Tab events pushed into
 * EventConstants.events must also switch the screen, and the video event must move the bottom bar
 * to the watch tab.
 */
package com.cysanix.hampshire.features.main

import about.AboutFragment
import android.os.Looper
import androidx.fragment.app.Fragment
import app.fixtures.FixturesFragment
import app.fixtures.StubServerRule
import org.robolectric.RobolectricTestRunner
import app.events3.EventConstants
import app.events3.ShowTabEvent
import app.flow.error.BridgeArticlesFragment
import app.home.HomeFragment
import app.menu.MenuFragment
import app.tickets.TicketsFragment
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main shell: each bottom tab shows its screen, and a tab event posted by a screen opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Test
    fun tabsAndTabEventsShowTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun current(): Fragment? {
            // Fragment transactions are posted to the main looper; without idling it, the tag
            // lookup could still return the previous screen.
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("CurrentFragment")
        }
        assertEquals(HomeFragment::class.java, current()?.javaClass)

        // Pairs each menu id with its expected fragment class; nav_home comes last, so the shell
        // is back on its first screen before the events are sent.
        val tabs = listOf(R.id.nav_fixtures to FixturesFragment::class.java, R.id.nav_watch to BridgeArticlesFragment::class.java,
            R.id.nav_tickets to TicketsFragment::class.java, R.id.nav_menu to MenuFragment::class.java, R.id.nav_home to HomeFragment::class.java)
        for ((tab, screen) in tabs) {
            // Setting selectedItemId acts as a tap and calls the item selection listener.
            activity.binding().bottomNavigation.selectedItemId = tab
            assertEquals(screen, current()?.javaClass)
        }

        // onNext feeds the event stream directly, and current() then idles the looper so the
        // switch takes place.
        EventConstants.events.onNext(ShowTabEvent.ABOUT)
        assertEquals(AboutFragment::class.java, current()?.javaClass)
        EventConstants.events.onNext(ShowTabEvent.VIDEO)
        assertEquals(BridgeArticlesFragment::class.java, current()?.javaClass)
        // The video event must also move the bottom bar's selection to watch, not only change the
        // screen.
        assertEquals(R.id.nav_watch, activity.binding().bottomNavigation.selectedItemId)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
