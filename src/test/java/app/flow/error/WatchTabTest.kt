/*
 * Opens the main activity, switches to the Watch tab and waits until the fragment under the
 * "CurrentFragment" tag lists the video card. It then taps the card and checks that an article
 * fragment for that article replaces the list. current() reads the tag on every call, since each
 * navigation puts a new fragment there.
 */
package app.flow.error

import android.view.View
import app.article.ArticleFragment
import app.fixtures.clickText
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Watch tab lists the CMS's video category; a card opens its article. */
@RunWith(RobolectricTestRunner::class)
class WatchTabTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun watchTabListsTheVideosAndACardOpensItsArticle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        fun current() = activity.supportFragmentManager.findFragmentByTag("CurrentFragment")

        activity.findViewById<View>(R.id.nav_watch).performClick()
        // One wait covers both the fragment switch and the list's loading, as both happen
        // asynchronously after the click.
        assertTrue(waitUntil { current() is BridgeArticlesFragment && "Highlights: season opener" in shownTexts(root) })
        // Only the video category: no news article.
        assertFalse("Season opener: home win" in shownTexts(root))

        clickText(root, "Highlights: season opener")
        assertTrue(waitUntil { current() is ArticleFragment })
        assertEquals("a4", (current() as ArticleFragment).articleId)
    }
}
