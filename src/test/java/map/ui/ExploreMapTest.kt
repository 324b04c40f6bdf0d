package map.ui

import android.os.Looper
import app.events3.EventConstants
import app.events3.ShowTabEvent
import app.mapdialog.MapLocationDialog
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

/** Explore map (J27): the map event opens the map screen, which asks for location in its dialog while none is granted. */
@RunWith(RobolectricTestRunner::class)
class ExploreMapTest {

    @Test
    fun mapEventOpensMapAndLocationDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventConstants.events.onNext(ShowTabEvent.MAP)
        shadowOf(Looper.getMainLooper()).idle()
        val fm = activity.supportFragmentManager
        assertEquals(MapFragment::class.java, fm.findFragmentByTag("CurrentFragment")?.javaClass)
        assertTrue(fm.findFragmentByTag(MapLocationDialog::class.java.name) is MapLocationDialog)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = StubServer.start(8765) }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
