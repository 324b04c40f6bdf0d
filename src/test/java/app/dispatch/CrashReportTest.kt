package app.dispatch

import app.fixtures.waitFor
import org.junit.ClassRule
import app.fixtures.StubServerRule
import com.cysanix.hampshire.features.main.MainActivity
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Crash reporting is set up at start: an uncaught error reaches the crash host with the shown screen's fragment breadcrumbs. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun anUncaughtErrorIsReported() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        // the events the crash host keeps for the DSN's project (setting sentry_dsn)
        val events = URL("http://127.0.0.1:8765/sentry/api/1/events")
        val event = waitFor {
            JsonParser.parseString(events.readText()).asJsonObject.getAsJsonArray("data").map { it.toString() }.firstOrNull { "boom" in it }
        }
        assertTrue(event, "ui.fragment.lifecycle" in event && "HomeFragment" in event)
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
