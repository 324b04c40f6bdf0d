package app.auth.session

import android.view.View
import app.fixtures.waitFor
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
 * J28, J54: signed out, the app takes an anonymous session, and its calls carry it: Home's campaign impressions reach the
 * analytics server as a batch; leaving Home for a tab sends Home's screen view to the analytics SDK.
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
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
