package app.menu

import android.view.View
import app.article.ArticleFragment
import app.fixtures.composeTexts
import app.fixtures.idle
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import app.flow.error.BridgeArticlesFragment
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu, the main screen's Menu tab: web links, the hospitality article and the news list open from their items. */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    @Test
    fun itemsOpenTheirDestinations() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        fun current() = activity.supportFragmentManager.findFragmentByTag("CurrentFragment")
        fun tap(item: Int) {
            activity.findViewById<View>(R.id.nav_menu).performClick()
            idle()
            activity.findViewById<View>(item).performClick()
            idle()
        }
        fun served(url: String) = (URL(url).openConnection() as HttpURLConnection).responseCode

        // Shop, Twitter and Filmily open the pages their settings name, and the server has them.
        for ((item, setting) in listOf(R.id.menu_shop to R.string.shop_url, R.id.menu_twitter to R.string.twitter_url,
                R.id.menu_filmily to R.string.filmily_url)) {
            tap(item)
            val url = shadowOf(activity).nextStartedActivity?.getStringExtra("EXTRA_URL")
            assertEquals(activity.getString(setting), url)
            assertEquals(url, 200, served(url!!))
        }

        // Hospitality opens its article, which the CMS has.
        tap(R.id.menu_hospitality)
        val article = (current() as ArticleFragment).articleId
        assertEquals(activity.getString(R.string.hospitality_article_id), article)
        assertEquals(200, served(activity.getString(R.string.bridge_base_url) + "v1/club/articles/$article"))

        // News lists the news category, not the videos.
        tap(R.id.menu_news)
        fun texts() = shownTexts(root) + composeTexts(root)
        assertTrue(waitUntil { current() is BridgeArticlesFragment && "Season opener: home win" in texts() })
        assertFalse("Highlights: season opener" in texts())
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
