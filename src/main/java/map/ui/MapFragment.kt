/*
 * Shows a map screen by setting up a MapContainerFragment and embedding it. Once the view exists,
 * it may raise a location-permission modal event. It then builds the map settings, an overlay and
 * nine point-of-interest categories. These reach the child fragment partly through its arguments
 * Bundle and partly through plain properties, and the child is placed into the map_container
 * frame. A screen-tracking event is sent when the fragment is constructed, and the toolbar is
 * hidden on every resume.
 */
package map.ui

import about.BaseBindingFragment
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.maps.MapUiFragment
import app.maps.ui.MapContainerFragment
import app.events3.EventConstants
import app.events3.ModalEvent
import navigation.Navigator
import app.ui.configure
import app.ui.viewBinding
import com.cysanix.hampshire.R
import com.cysanix.maps.core.data.models.MapConfig
import com.cysanix.maps.core.data.models.MapOverlayConfig
import com.cysanix.maps.core.data.models.PoiCategory
import com.cysanix.tracker2.models.TrackingEvent
import javax.inject.Inject
import maps.cluster.MapClusterRenderer
import tracking.trackScreen

/**
 * The layout resource is handed to the base class, which inflates it; the binding below expects
 * that layout's root to be a ConstraintLayout.
 */
class MapFragment:BaseBindingFragment(layoutResId = R.layout.fragment_map) {
    /**
     * Field-injected; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: Navigator
    /**
     * MapBinder is passed as the function that turns the fragment's root view into
     * FragmentMapBinding.
     */
    private val binding by viewBinding(MapBinder)
    init {
        // Running in init means one tracking call per fragment instance, not one per time the
        // screen becomes visible.
        trackScreen(TrackingEvent.Screen.Data("Explore", contentDescription = "Utilita Bowl"))
    }
    override fun onResume() {
        super.onResume()
        // This is called on every resume, not once, so the toolbar is hidden again each time the
        // fragment returns to the foreground.
        configure(activity = requireActivity(), showToolbar = false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location is not granted and no rationale should be shown
        if((ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) and !shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION))
            // Kotlin's infix `and` does not short-circuit, so both checks always run. An event is
            // pushed only when permission is missing and no rationale is due, which the platform
            // also reports before the first request. If permission is already granted, no event is
            // sent.
            EventConstants.events.onNext(ModalEvent.LOCATION_PERMISSION)
        val clusterRenderer = MapClusterRenderer()
        // Location updates are wanted once permission is granted; the item zoom level is 16.5.
        val mapConfig = MapConfig(requestLocationCallbacks = true, poiPath = getString(R.string.map_points_file_path), itemZoomLevel = 16.5F)
        // The overlay drawable and its four numeric settings are passed positionally, so their
        // meaning follows MapOverlayConfig's constructor order.
        val mapOverlayConfig = MapOverlayConfig(R.drawable.ageas_overlay,50.92454,-1.322286, 0.5F, 500F)
        // Each label map holds only an "en" entry, keyed by language code.
        val food = mapOf("en" to "Food & Drink")
        val accessPoints = mapOf("en" to "Access Points")
        val toilets = mapOf("en" to "Toilets")
        val transport = mapOf("en" to "Transport")
        val activities = mapOf("en" to "Activity")
        val merchandise = mapOf("en" to "Merchandise")
        val infoPoint = mapOf("en" to "Info Point")
        val firstAid = mapOf("en" to "First Aid")
        val cashList = mapOf("en" to "Cash Points")
        // The first argument of each category is a separate value from its label map. For example,
        // "Shop/Retail" is shown as "Merchandise" and "Entry & Exit Points" as "Access Points".
        // All nine categories share the same two filter-panel backgrounds and the same two nulls
        // and 0.
        val categories = arrayListOf(
            PoiCategory("Food & Drink", food,icon = R.drawable.marker_food_drink, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Entry & Exit Points",accessPoints,icon = R.drawable.marker_entry_point, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Toilets",toilets, icon = R.drawable.marker_toilets, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Transport",transport, icon = R.drawable.marker_transport, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory(category = "Activity",name = activities, icon = R.drawable.marker_activity, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Shop/Retail", merchandise,icon = R.drawable.marker_shop, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Info Point", infoPoint,icon = R.drawable.marker_info_point, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("First Aid",firstAid,icon = R.drawable.marker_first_aid, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
            PoiCategory("Cash Points",cashList,icon = R.drawable.marker_cash_point, null, null, 0, filterPanelUnselectedBackground = R.drawable.ic_maps_filter_icon_background, filterPanelSelectedBackground = R.drawable.ic_map_selected_icon_background),
        )
        val mapContainerFragment: MapContainerFragment = MapContainerFragment().apply {
            // A fresh Bundle is assigned first, so the safe calls that follow always find a
            // non-null arguments object.
            arguments = Bundle()
            arguments?.putParcelable("mapConfig",mapConfig)
            arguments?.putParcelable("mapOverlayConfig",mapOverlayConfig)
            arguments?.putParcelableArrayList("mapCategories",categories)
            // These two values are set as properties on the instance rather than stored in the
            // arguments Bundle.
            mapUiFragment = MapUiFragment::class.java
            this.mapClusterRenderer = clusterRenderer
        }
        // replace removes any fragment already in map_container before adding this one. commit
        // schedules the transaction to run later rather than executing it immediately.
        childFragmentManager.beginTransaction().replace(R.id.map_container, mapContainerFragment, null).commit()

    }

    companion object
}
