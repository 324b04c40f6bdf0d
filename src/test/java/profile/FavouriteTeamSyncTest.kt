/*
 * Checks that the favourite team stored on the account follows the session. The test first sets
 * the account's team through the stub account server's HTTP endpoints, as another device would. It
 * then signs in through the app's session service and expects both the profile repository and its
 * shared preferences to hold the team's name. Signing out must remove that preference. Both
 * changes arrive asynchronously, so each check waits first.
 */
package profile

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fixtures.StubServerRule
import app.fixtures.waitUntil
import org.robolectric.RobolectricTestRunner
import app.profile.ProfileModule
import appconfig.AppConfig
import com.cysanix.hampshire.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** Signing in brings the account's favourite team into the phone's profile storage; signing out clears it. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTeamSyncTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns the response body as text, and the optional auth value becomes the Authorization
     * header. Reading inputStream sends the request, and HttpURLConnection throws there on an
     * error status, so a failed setup call fails the test at once.
     */
    private fun post(path: String, type: String, body: String, auth: String? = null): String =
        (URL(app.getString(R.string.account_base_url) + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", type)
            auth?.let { setRequestProperty("Authorization", it) }
            outputStream.write(body.toByteArray())
            inputStream.bufferedReader().readText()
        }

    @Test
    fun favouriteTeamFollowsSignIn() {
        val clientId = app.getString(R.string.elratec_client_id)
        // The account chose team 2 on another device.
        val token = Regex("\"access_token\":\"([^\"]+)\"").find(post("oauth/token", "application/x-www-form-urlencoded",
            "grant_type=password&client_id=$clientId&username=test%40example.com&password=password123&deviceId=other"))!!.groupValues[1]
        // Marks option 2 as selected for this client with the token from the password grant above;
        // after sign-in the app is expected to show it as Downs Foxes.
        post("v1/clientpreferences?clientId=$clientId", "application/json", "{\"selectedOptionIds\":[2]}", "Bearer $token")

        val session = AppConfig.getService()
        // The app's one profile manager (the DI reads it too) and its team storage.
        val storage = ProfileModule.profileRepository.profileRepository
        val prefs = storage.application.getSharedPreferences("profile_storage_prefs", Context.MODE_PRIVATE)
        session.loginWithPassword("test@example.com", "password123").blockingAwait()
        // The wait's result is not asserted; if the team never arrives, the assertEquals below
        // reports it.
        waitUntil { storage.favouriteTeam.value?.name == "Downs Foxes" }
        assertEquals("Downs Foxes", storage.favouriteTeam.value?.name)
        assertEquals("Downs Foxes", prefs.getString("PREF_FAVOURITE_TEAM_NAME", null))

        session.logout()
        // As above, the assertNull reports a preference that sign-out never cleared.
        waitUntil { !prefs.contains("PREF_FAVOURITE_TEAM_NAME") }
        assertNull(prefs.getString("PREF_FAVOURITE_TEAM_NAME", null))
    }
}
