/*
 * Checks that the points-of-interest endpoint parses the stub server's first point into the
 * expected coordinates, type and title. The Retrofit service is built with the app's JSON
 * converter and an RxJava 2 call adapter. The stub server listens on the port named in the base
 * URL resource and is stopped in the finally block, so a failed assertion still frees the port for
 * the next test.
 */
package poi

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cysanix.hampshire.R
import java.net.URI
import network.config.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import stubs.StubServer

/** The map's points, fetched as MapsModule builds the service, keep their coordinates and categories. */
@RunWith(RobolectricTestRunner::class)
class PoiServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pointsOfTheSettingPathKeepCoordinatesAndType() {
        val base = context.getString(R.string.map_points_base_url)
        // URI.port is -1 when the URL names no port, so the base URL resource must give one
        // explicitly for the stub server to be reachable there.
        val server = StubServer.start(URI(base).port)
        try {
            val service = Retrofit.Builder()
                .baseUrl(base)
                .addConverterFactory(NetworkConfig.jsonConfig)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PoiService::class.java)
            // blockingGet waits on the test thread for the single response, so the assertions
            // below run only after parsing has finished or thrown.
            val points = service.fetchPois(context.getString(R.string.map_points_file_path)).blockingGet()
            assertTrue(points.isNotEmpty())
            val first = points[0]
            assertEquals(50.92441, first.latitude, 1e-9)
            assertEquals(-1.32166, first.longitude, 1e-9)
            assertEquals("Food & Drink", first.type)
            assertEquals("Pavilion Kitchen", first.title)
        } finally {
            server.stop()
        }
    }
}
