package app.selritia

import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import app.auth5.AppGlobals
import app.bridge.poll.allViews
import app.bridge.poll.waitUntil
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import events.OpenSelriTiaEvent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import poll.BridgeEvents
import stubs.StubServer

/** J11: the CMS's open-live-blog event opens the live-blog sheet over main, which shows the blog's page. */
@RunWith(RobolectricTestRunner::class)
class LiveBlogSheetTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun openLiveBlogEventShowsTheBlogsPage() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val clientId = activity.getString(R.string.bridge_client_id)
            val blog = runBlocking { (AppGlobals.bridgeDataSource.value as BridgeRepository).getSelriTiaBlock(clientId, "l1", null) }
            BridgeEvents.dispatchEvent(OpenSelriTiaEvent(blog, clientId))
            val page = {
                activity.supportFragmentManager.findFragmentByTag(SelriTiaFragment::class.java.canonicalName)?.view
                    ?.allViews()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
            }
            assertTrue(waitUntil { page()?.contains("<incrowd-live-blog id=\"l1\" client-id=\"$clientId\"") == true })
        }
    }
}
