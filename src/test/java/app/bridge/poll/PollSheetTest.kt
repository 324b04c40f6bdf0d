// Waits for: Home's fixture card (K1, NPE at MainActivity start) and App setting AuthConfig.authTokenHandler (I1); the sheet shows the poll and takes the option and Vote already.
package app.bridge.poll

import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import app.auth5.AppGlobals
import com.cysanix.hampshire.features.main.MainActivity
import events.OpenPollEvent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import poll.BridgeEvents
import stubs.StubServer

/** J09: the CMS's open-poll event opens the poll sheet over main; picking an option and Vote reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PollSheetTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun votes(option: String) = runBlocking { AppGlobals.bridgeDataSource.value.getPollBlock("p1", null) }
        .options!!.first { it.label == option }.votes

    @Test
    fun openPollEventShowsThePollAndAVoteReachesTheServer() {
        val before = votes("Opening batter")
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val poll = runBlocking { AppGlobals.bridgeDataSource.value.getPollBlock("p1", null) }
            BridgeEvents.dispatchEvent(OpenPollEvent(poll, poll.clientId))
            val sheet = { activity.supportFragmentManager.findFragmentByTag(PollBottomSheet::class.java.canonicalName)?.view }
            assertTrue(waitUntil { "Opening batter" in composeTexts(sheet()) })
            assertTrue(composeTexts(sheet()).toString(), "Player of the match" in composeTexts(sheet()))

            tapText(sheet(), "Opening batter")
            // Vote is enabled once an option is picked.
            assertTrue(waitUntil { tapText(sheet(), "Vote"); true })
            assertTrue(waitUntil { votes("Opening batter") == before + 1 })
        }
    }
}
