package app.auth.session

import android.view.View
import app.fixtures.waitFor
import app.fixtures.clickText
import app.fixtures.shownTexts
import app.article.ArticleFragment
import org.junit.ClassRule
import app.fixtures.StubServerRule
import com.cysanix.fs.auth.data.model.TokenResponse
import com.cysanix.hampshire.BuildConfig
import com.cysanix.hampshire.R
import com.google.android.gms.measurement.api.AppMeasurementSdk
import device.DeviceIdProvider
import com.cysanix.hampshire.features.main.MainActivity
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Signed out, the app takes an anonymous session, and its calls carry it: Home's campaign impressions reach the
 * analytics server as a batch; leaving Home for a tab sends Home's screen view to the analytics SDK, and leaving an
 * article opened from Home sends the article's.
 */
@RunWith(RobolectricTestRunner::class)
class AnonymousSessionTest {

    @Test
    fun signedOutCallsCarryTheAnonymousToken() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = URL(activity.getString(R.string.analytics_base_url) + "v1/" + activity.getString(R.string.elratec_client_id) + "/events")
        val stored = waitFor { JsonParser.parseString(events.readText()).asJsonObject.getAsJsonArray("data").takeIf { it.size() > 0 } }
            .map { it.asJsonObject }
        // One event per impression, each with its own id, from this device and this version of the app.
        assertEquals(setOf("campaign_impression"), stored.map { it.get("eventType").asString }.toSet())
        assertEquals(stored.size, stored.map { it.get("eventId").asString }.toSet().size)
        assertEquals(setOf(DeviceIdProvider.getDeviceId(activity.filesDir)), stored.map { it.get("deviceId").asString }.toSet())
        assertEquals(setOf(BuildConfig.VERSION_NAME), stored.map { it.get("appVersion").asString }.toSet())
        assertEquals(true, TokenResponse.fromSharedPrefences(activity)?.isAnonymous())
        activity.findViewById<View>(R.id.nav_fixtures).performClick()
        assertEquals("Home", waitFor { AppMeasurementSdk.getInstance(activity).currentScreenName })

        // An article opened from Home and left: its view reaches the SDK.
        activity.findViewById<View>(R.id.nav_home).performClick()
        waitFor { "Season opener: home win" in shownTexts(activity.window.decorView) }
        clickText(activity.window.decorView, "Season opener: home win")
        waitFor { activity.supportFragmentManager.findFragmentByTag("CurrentFragment") is ArticleFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("News Article", waitFor { AppMeasurementSdk.getInstance(activity).currentScreenName?.takeIf { it != "Home" } })
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
