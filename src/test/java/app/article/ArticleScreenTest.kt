package app.article

import app.events3.EventConstants
import app.events3.SingleArticleScreenEvent
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** J07: an article opened from the app's event shows its hero and its content blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ArticleScreenTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun articleShowsItsHeroAndBlocks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // As a news card, the Watch list or the menu posts it.
        EventConstants.events.onNext(SingleArticleScreenEvent("a1"))

        val expected = listOf(
            "Season opener: home win", "A seven-wicket win at home.", // hero: title, summary
            "A great team effort.", // quote
            "Match pictures", // gallery
            "More news", // related articles
        )
        assertTrue(waitUntil { shownTexts(root).containsAll(expected) })
    }
}
