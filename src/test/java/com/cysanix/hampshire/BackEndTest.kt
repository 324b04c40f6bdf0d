/*
 * Builds Retrofit services from a base-URL string resource, with the app's JSON converter and an
 * RxJava 2 call adapter, so calls return Singles that the tests block on. The auth test logs in
 * with a password and anonymously, then checks the role helpers on each returned user. It also
 * checks that a wrong password gives an unsuccessful response rather than an error. The cricket
 * test reads the win-probability split for match 5001 through the repository.
 */
package com.cysanix.hampshire

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.auth.api.AuthApi
import app.fixtures.StubServerRule
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizRepo
import com.cysanix.opta.cricket.fixtures.data.CricketWinVizService
import network.config.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The app's Retrofit services, built on the base-URL settings, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackEndTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val server = StubServerRule()

    private fun <T> service(setting: Int, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(context.getString(setting))
        .addConverterFactory(NetworkConfig.jsonConfig)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)

    @Test
    fun tokenRolesDecideAnonymousVerifiedAndComplete() {
        val api = service(R.string.account_base_url, AuthApi::class.java)
        // blockingGet returns a Retrofit Response; body() is null for a non-2xx answer, so !!
        // fails fast if the login is refused.
        val user = api.login("password", null, "test@example.com", "password123", "device-1").blockingGet().body()!!
        assertFalse(user.isAnonymous())
        assertTrue(user.isEmailVerified())
        assertTrue(user.isProfileComplete())
        assertFalse(user.isExpired())

        val anonymous = api.anonymousLogin("anonymous", null, "device-1", "en").blockingGet().body()!!
        assertTrue(anonymous.isAnonymous())
        assertFalse(anonymous.isEmailVerified())

        // body() is not read here, because the Single still succeeds on an HTTP error status and
        // isSuccessful reports the refusal.
        val refused = api.login("password", null, "test@example.com", "wrong", "device-1").blockingGet()
        assertFalse(refused.isSuccessful)
    }

    @Test
    fun winProbabilityOfAFinishedHomeWin() {
        val repo = CricketWinVizRepo(service(R.string.cricket_winviz_base_url, CricketWinVizService::class.java), "Basic key")
        val stats = repo.getWinVizStats(5001).blockingGet().winviz
        assertFalse(stats.isEmpty)
        // For a finished home win the split must be 100 to 0, so the two percentages add up to
        // 100.
        assertEquals(100, stats.team1Percent)
        assertEquals(0, stats.team2Percent)
    }
}
