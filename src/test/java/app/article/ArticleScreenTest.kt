package app.article

import app.fixtures.composeNodes
import app.fixtures.text
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.tapText
import app.fixtures.waitFor
import app.fixtures.openHomeArticle
import app.fixtures.waitUntil

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.cysanix.hampshire.R
import com.cysanix.video2.youtube.YouTubeVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's news card opens its article, which shows its hero and its content blocks (related articles with their
 * category); its video block opens the video, share sends its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ArticleScreenTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun articleShowsItsHeroAndBlocksAndSharesItsTitle() {
        val activity = openHomeArticle("Season opener: home win")
        val root = activity.window.decorView

        val expected = listOf(
            "Season opener: home win", "A seven-wicket win at home.", // hero: title, summary
            "A great team effort.", // quote
            "Player of the match", "Opening batter", // poll
            "Match pictures", // gallery
            "Match highlights", // video
            "More news", // related articles
        )
        assertTrue(waitUntil { shownTexts(root).containsAll(expected) })
        // A related article's card shows its category.
        assertTrue(composeNodes(root).any { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.text().startsWith("New signing joins the squad") && it.text().endsWith("News") })

        // The video block opens the video player with the block's video id.
        tapText(root, "Match highlights")
        val video = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(YouTubeVideoActivity::class.java.name, video.component?.className)
        assertEquals("vid1", video.getStringExtra("VIDEO_ID_KEY"))

        // Share: the button at the right of the top row.
        composeNodes(root, merged = false).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 100f }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Season opener: home win", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
