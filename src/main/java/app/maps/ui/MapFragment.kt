package app.maps.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.events.UiEvent
import app.profile.ViewModelFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.cysanix.hampshire.R
import com.cysanix.maps.core.data.models.Poi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import maps.MapsModule
import maps.cluster.MapClusterRenderer
import maps.cluster.PoiClusterRenderer

/**
 * Must be a child of MapContainerFragment, because the config, overlay and view model all come
 * from that parent.
 */
class MapFragment() : SupportMapFragment(), OnMapReadyCallback {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewModel: MapViewModel
    lateinit var map: GoogleMap
    var clusterManager: ClusterManager<Poi>? = null
    lateinit var mapClusterRenderer: MapClusterRenderer

    var selectedPoi: Poi? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Share the view model of the parent container
        parentFragment?.let { parent ->
            val mapsRepo = MapsModule.mapsRepo
            val factory = ViewModelFactory(mapsRepo, Schedulers.io(), AndroidSchedulers.mainThread())
            viewModel = ViewModelProvider(parent, factory).get(MapViewModel::class.java)
        }

        // Loading the map asynchronously
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Creating the observers
        viewModel.filteredPois.observe(
            viewLifecycleOwner, MapObserver(this, 0)
        )
        viewModel.selectedPoi.observe(
            viewLifecycleOwner, MapObserver(this, 1)
        )

        viewModel.markerState.observe(
            viewLifecycleOwner, MapObserver(this, 2)
        )

        // Setting the styling the map with the json
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(), R.raw.style_json
            )
        )

        // The initial placement uses the overlay position without animation. Without an overlay
        // config the camera stays where it is.
        focusCamera(false, true)
        // Clear any markers
        map.clear()
        // Caps zoom at level 19, which also bounds the cluster-tap zoom below.
        map.setMaxZoomPreference(19f)
        map.uiSettings?.apply {
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
        }
        map.isBuildingsEnabled = false

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Notify the map fragment that the user has granted permission to the location.
            viewModel.selectedPoi.value = UiEvent(true)
        }

        // Place the My Location button on the bottom right
        val locationButton = this.getMapContainer().view?.findViewWithTag<View>("GoogleMapMyLocationButton")

        // If no view carries that tag, rlp is null and the button keeps its default placement. The
        // margins are in pixels.
        val rlp = locationButton?.layoutParams as RelativeLayout.LayoutParams?
        rlp?.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        rlp?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        rlp?.setMargins(0, 0, 8, 8)


        // Setting up the clustering
        clusterManager = ClusterManager(context, map)
        val clusterRenderer = PoiClusterRenderer(context, map, clusterManager, mapClusterRenderer)

        // The renderer is attached before any items are clustered in updateClusterItems.
        clusterManager?.renderer = clusterRenderer
        // A second renderer instance is created but never attached
        PoiClusterRenderer(context, map, clusterManager, mapClusterRenderer)

        // Map click and map loaded listeners
        map.setOnMapClickListener(MapEventsListener(this))
        map.setOnMapLoadedCallback(MapEventsListener(this))
    }

    fun updateClusterItems(poiList: List<Poi>) {
        // Camera-idle and marker-click events go to the cluster manager, so clusters are
        // recomputed after each pan or zoom.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
        // Items are cleared first, so repeated calls replace the markers rather than adding to
        // them. An empty list leaves no markers.
        clusterManager?.clearItems()
        clusterManager?.addItems(poiList)
        clusterManager?.setOnClusterClickListener { cluster ->
            // Zoom in on the tapped cluster
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, map.cameraPosition.zoom + 1))
            // Returning true consumes the click.
            true
        }
        clusterManager?.setOnClusterItemClickListener { poi ->
            // The tapped point becomes the selection, which opens the selected-point panel.
            viewModel.markerState.value = poi
            true
        }
        clusterManager?.cluster()
    }

    /**
     * Moves the camera to the overlay position and item zoom level when withOverlay is set,
     * otherwise to the view model's bounds (animated or not), if any.
     */
    fun focusCamera(animated: Boolean, withOverlay: Boolean) {
        if (withOverlay) {
            this.getMapContainer().mapOverlayConfig?.let {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.latitude, it.longitude),
                        getMapContainer().mapConfig.itemZoomLevel
                    )
                )
            }
        } else {
            viewModel.bounds?.let {
                if (animated) {
                    // Uses 150 px of padding around the bounds, and the animation lasts 600 ms.
                    // With null bounds the camera does not move.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 150), 600, null)
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(it, 150))
                }
            }
        }
    }

    /**
     * Fails if the parent is null or is not a MapContainerFragment.
     */
    fun getMapContainer(): MapContainerFragment {
        return parentFragment as MapContainerFragment
    }

}
