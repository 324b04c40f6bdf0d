/*
 * Runs the main activity against a stub server on port 8765 that the class starts and stops
 * itself, since the second test stops and restarts it. The first test taps the home campaign and
 * expects an activity started with its URL. It then measures the match card's team row, checks the
 * batting side's mark has a size, and follows a news card into its article. The second test starts
 * with the server down and expects the home error message. It then restarts the server, pulls to
 * refresh and expects the news back.
 */
package app.home

import android.view.View
import android.widget.ImageView
import app.article.ArticleFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.fixtures.clickText
import app.fixtures.composeNodes
import app.fixtures.idle
import app.fixtures.pullDown
import app.fixtures.shownTexts
import app.fixtures.waitUntil
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The main screen opens on Home, with the server's campaign and the CMS's news; each opens what it shows. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        /**
         * Nullable and var so the error test can put a fresh instance here after stopping the old
         * one.
         */
        private var server: StubServer? = null

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stopServer() { server?.stop() }
    }

    @Test
    fun homeShowsTheNewsAndACardOpensItsArticle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        fun current() = activity.supportFragmentManager.findFragmentByTag("CurrentFragment")
        assertTrue(current() is HomeFragment)

        // The server's home campaign, a picture above the news row: a tap opens its link.
        val campaign = { composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue(waitUntil { "Season opener: home win" in shownTexts(root) && campaign() != null })
        // Invokes the semantics click action directly rather than a simulated touch. idle then
        // runs the posted work, so the started activity is recorded.
        campaign()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("https://example.org/tickets", shadowOf(activity).nextStartedActivity.getStringExtra("EXTRA_URL"))

        // The match card's team row: its crest beside the team's name, not over it.
        val team = { id: Int -> root.findViewById<View>(R.id.opta__cricket_individual_fixture_home_team).findViewById<View>(id) }
        // The logo's right edge must be positive and at most the name's left edge. With logo right
        // 48, a name left of 56 passes and a name left of 40 fails as overlap.
        assertTrue(waitUntil { team(R.id.opta__cricket_individual_fixture_team_logo).right in 1..team(R.id.opta__cricket_individual_fixture_team_name).left })
        // The batting side's mark beside its name shows its shape (no animation ships), not an empty gap.
        val mark = listOf(R.id.opta__cricket_individual_fixture_home_team, R.id.opta__cricket_individual_fixture_away_team)
            .map { root.findViewById<View>(it).findViewById<ImageView>(R.id.opta__cricket_individual_fixture_team_indicator) }.single { it.isShown }
        // Both the view width and the drawable's intrinsic width must be positive, so a laid-out
        // but empty image fails.
        assertTrue(mark.width > 0 && (mark.drawable?.intrinsicWidth ?: 0) > 0)

        // A news card opens its article.
        clickText(root, "Season opener: home win")

        assertTrue(waitUntil { current() is ArticleFragment })
        assertEquals("a1", (current() as ArticleFragment).articleId)
    }

    @Test
    fun failedLoadShowsTheErrorAndPullToRefreshLoadsAgain() {
        // Stops the shared server before the activity is built, so the first home request fails.
        server!!.stop()
        // Records whether the try body restarted the server. finally starts it only if not, so a
        // server is running after the test either way.
        var restarted = false
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.window.decorView
            val message = activity.getString(R.string.home_error_message)
            assertTrue(waitUntil { message in shownTexts(root) })

            server = StubServer.start(8765)
            restarted = true
            // Triggers the refresh through the fragment's own swipe-refresh layout, reached
            // through its binding.
            pullDown((activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as HomeFragment).binding.swipeRefresh)
            assertTrue(waitUntil { "Season opener: home win" in shownTexts(root) })
        } finally {
            if (!restarted) server = StubServer.start(8765)
        }
    }
}
