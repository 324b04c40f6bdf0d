package app.menu

import android.os.Looper
import android.view.View
import org.robolectric.RobolectricTestRunner
import app.events3.EventConstants
import app.events3.ModalEvent
import app.events3.ShowTabEvent
import app.events3.SingleArticleScreenEvent
import app.events3.WebLinkResEvent
import app.fixtures.FixturesFragment
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

/** The menu (J25), the main screen's Menu tab: each item posts its tab, article, modal or link, and the main screen follows it. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    @Test
    fun itemsOpenTheirDestinations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val posted = EventConstants.events.test()
        fun tap(item: Int) {
            activity.findViewById<View>(R.id.nav_menu).performClick()
            idle()
            activity.findViewById<View>(item).performClick()
            idle()
        }

        // The articles' ids and the club's team come from the menu's view model (resources, through the DI).
        listOf(R.id.menu_travel, R.id.menu_hospitality, R.id.menu_partners, R.id.menu_shop, R.id.menu_polls, R.id.menu_twitter)
            .forEach { tap(it) }
        assertEquals(listOf(SingleArticleScreenEvent("travel"), SingleArticleScreenEvent("hospitality"),
            SingleArticleScreenEvent("partners"), ModalEvent.SHOP, ModalEvent.POLLS, ShowTabEvent.TWITTER), posted.values())

        tap(R.id.menu_filmily)
        assertEquals(activity.getString(R.string.filmily_url), shadowOf(activity).nextStartedActivity.getStringExtra("EXTRA_URL"))

        tap(R.id.menu_fixtures)
        assertEquals(R.id.nav_fixtures, activity.binding().bottomNavigation.selectedItemId)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CurrentFragment") is FixturesFragment)
        posted.dispose()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
