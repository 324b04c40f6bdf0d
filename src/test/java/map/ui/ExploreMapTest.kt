package map.ui

import android.graphics.Point
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fixtures.idle
import app.fixtures.shownTexts
import app.fixtures.StubServerRule
import app.fixtures.waitFor
import app.mapdialog.MapLocationDialog
import app.maps.ui.MapContainerFragment
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Explore map from the Menu tab. The map is the host's part, which Robolectric lacks: [MapHost] stands in
 * for the Maps SDK (it takes what the app draws and keeps the listeners the app registers), and the test gives
 * the map-ready, map-loaded and marker-tap callbacks as the SDK would. Everything after them is the app's code:
 * the points come from the server, the filter panel and its reset choose what the map shows, a tapped point
 * fills the selected-point panel.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreMapTest {

    @Test
    fun pointsFilterResetAndSelectedPoint() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.nav_menu).performClick()
        idle()
        activity.findViewById<View>(R.id.menu_map).performClick()
        idle()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentByTag(MapLocationDialog::class.java.name) is MapLocationDialog)
        val container = fm.findFragmentByTag("CurrentFragment")!!.childFragmentManager.findFragmentById(R.id.map_container) as MapContainerFragment
        val map = container.childFragmentManager.findFragmentById(R.id.ic_map_fragment) as app.maps.ui.MapFragment
        val ui = container.requireView()

        val host = MapHost()
        map.onMapReady(GoogleMap(host.proxy(IGoogleMapDelegate::class.java)))
        host.listener<GoogleMap.OnMapLoadedCallback>("setOnMapLoadedCallback").onMapLoaded()
        fun shownPoints() = map.clusterManager!!.algorithm.items.map { it.name!!["en"] }.toSet()
        val all = setOf("Pavilion Kitchen", "North Stand Bar", "Gate 1", "Gate 4", "West Toilets", "Bus Stop", "Club Shop",
            "Info Desk", "First Aid Room", "Cash Machine")
        waitFor { shownPoints().takeIf { it == all } }

        // The filter panel starts with every category picked; un-picking Toilets hides the toilets.
        fun tap(id: Int) { ui.findViewById<View>(id).performClick(); idle(400) }
        tap(R.id.ic_maps_filter_button)
        val rows = ui.findViewById<RecyclerView>(R.id.ic_maps_filter_recycler)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Toilets" in shownTexts(it) }.performClick()
        tap(R.id.ic_maps_filter_panel_fade)
        assertEquals(all - "West Toilets", shownPoints())

        // Reset picks every category again.
        tap(R.id.ic_maps_filter_button)
        tap(R.id.ic_maps_filter_reset)
        tap(R.id.ic_maps_filter_panel_fade)
        assertEquals(all, shownPoints())

        // A tap on a point's marker shows that point in the selected-point panel.
        val gate = waitFor { map.mapClusterRenderer.markers.entries.firstOrNull { it.key.name!!["en"] == "Gate 1" }?.value }
        host.listener<GoogleMap.OnMarkerClickListener>("setOnMarkerClickListener").onMarkerClick(gate)
        idle(300)
        assertEquals("Gate 1", ui.findViewById<TextView>(R.id.ic_maps_selected_text).text.toString())
        assertEquals("Main gate from the car park", ui.findViewById<TextView>(R.id.ic_maps_selected_description).text.toString())
    }

    /**
     * The Maps SDK's side of the map (host): every SDK interface answers with plain values, keeps the
     * listeners set on it and gives back the ones the app registered with the map.
     */
    private class MapHost : InvocationHandler {
        private val set = mutableMapOf<String, Any>()

        init {
            CameraUpdateFactory.zza(proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate::class.java))
            BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi::class.java))
        }

        fun <T> proxy(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), this))

        /** The app's listener behind the SDK's wrapper that the app's map call handed over. */
        @Suppress("UNCHECKED_CAST")
        fun <T> listener(setter: String): T = set.getValue(setter).let { wrapper ->
            wrapper.javaClass.declaredFields.first { it.type.isInterface && it.type.name.startsWith("com.google.android.gms.maps.GoogleMap") }
                .apply { isAccessible = true }.get(wrapper) as T
        }

        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            if (method.name.startsWith("set") && args?.size == 1 && args[0] != null) set[method.name] = args[0]!!
            val here = LatLng(50.92454, -1.322286)
            return when (val type = method.returnType) {
                java.lang.Boolean.TYPE -> args?.size == 1 && args[0] === proxy // a marker equals only itself
                Integer.TYPE -> System.identityHashCode(proxy)
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                IObjectWrapper::class.java -> ObjectWrapper.wrap(Point())
                CameraPosition::class.java -> CameraPosition(here, 21f, 0f, 0f)
                LatLng::class.java -> here
                VisibleRegion::class.java -> LatLngBounds(LatLng(50.0, -2.0), LatLng(51.5, -0.5)).let {
                    VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude),
                        LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it)
                }
                String::class.java -> ""
                else -> if (type.isInterface && type.name.startsWith("com.google.android.gms")) proxy(type) else null
            }
        }
    }

    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }
}
