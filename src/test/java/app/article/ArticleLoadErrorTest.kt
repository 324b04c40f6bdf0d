package app.article

import app.fixtures.StubServerRule
import app.fixtures.openHomeArticle
import app.fixtures.shownTexts
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An article whose live blog the CMS no longer has shows the load's error, not a blank page. Its own class (a
 * fresh app process): after another test in the same process the host's leftover statics leave the page empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h2400dp") // wide enough for Home's fourth news card
class ArticleLoadErrorTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun articleWhoseLiveBlogIsGoneShowsTheError() {
        val activity = openHomeArticle("Day two, live")
        assertTrue(waitUntil { activity.getString(R.string.article_error_message) in shownTexts(activity.window.decorView) })
    }
}
