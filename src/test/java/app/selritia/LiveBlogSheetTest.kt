/*
 * Opens a home article by title on a tall screen, waits for the live-blog card's button text and
 * taps it. The sheet is found by its fragment tag. The HTML last loaded into its first WebView
 * must contain the live-blog element with the blog id and the app's client id.
 */
package app.selritia

import android.webkit.WebView
import org.junit.ClassRule
import app.fixtures.StubServerRule
import org.robolectric.RobolectricTestRunner
import app.fixtures.allViews
import app.fixtures.composeTexts
import app.fixtures.tapText
import app.fixtures.openHomeArticle
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An article's live-blog card opens the live-blog sheet over main, which shows the blog's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LiveBlogSheetTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun articlesLiveBlogCardShowsTheBlogsPage() {
        val activity = openHomeArticle("Day one, live")
        val root = activity.window.decorView
        val open = activity.getString(R.string.bridge_ui_compose_live_blog_card_button)
        assertTrue(waitUntil { open in composeTexts(root) })
        tapText(root, open)

        val clientId = activity.getString(R.string.bridge_client_id)
        // A lambda, so each retry looks up the fragment and WebView again. Any missing step gives
        // null and the wait keeps going.
        val page = {
            activity.supportFragmentManager.findFragmentByTag(SelriTiaFragment::class.java.canonicalName)?.view
                ?.allViews()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
        }
        // Compared with true because page() is null until the sheet has loaded its page.
        assertTrue(waitUntil { page()?.contains("<incrowd-live-blog id=\"l1\" client-id=\"$clientId\"") == true })
    }
}
