package app.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.article.ArticleFragment
import app.article.clickText
import app.article.shownTexts
import app.article.waitUntil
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
import stubs.StubServer

/** J05: the main screen opens on Home, whose news row shows the CMS's news; a card opens its article. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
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

        assertTrue(waitUntil { "Season opener: home win" in shownTexts(root) })
        clickText(root, "Season opener: home win")

        assertTrue(waitUntil { current() is ArticleFragment })
        assertEquals("a1", (current() as ArticleFragment).articleId)
    }

    @Test
    fun failedLoadShowsTheErrorAndPullToRefreshLoadsAgain() {
        server!!.stop()
        var restarted = false
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.window.decorView
            val message = activity.getString(R.string.home_error_message)
            assertTrue(waitUntil { message in shownTexts(root) })

            server = StubServer.start(8765)
            restarted = true
            pullDown((activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as HomeFragment).binding.swipeRefresh)
            assertTrue(waitUntil { "Season opener: home win" in shownTexts(root) })
        } finally {
            if (!restarted) server = StubServer.start(8765)
        }
    }

    /** A finger dragged down the screen from its top. */
    private fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 60..1200 step 50) view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200f, 0))
    }
}
