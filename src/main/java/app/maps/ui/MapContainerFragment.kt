/*
 * Hosts a map screen made of two child fragments: a MapFragment in R.id.ic_map_fragment and a
 * caller-chosen UI fragment in R.id.ic_map_fragment_ui. onCreate gathers configuration from
 * arguments and from fields assigned directly, then creates a MapViewModel scoped to this
 * fragment. MapFragment obtains that same instance through its parentFragment, so the two
 * communicate through its LiveData, such as selectedPoi. Location permission is checked in
 * onViewCreated, and location updates run only between onResume and onPause.
 */
package app.maps.ui

import com.cysanix.tracker2.models.TrackingEvent
import tracking.PushTracker
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.UiEvent
import app.profile.ViewModelFactory
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.cysanix.hampshire.R
import com.cysanix.maps.core.data.models.MapConfig
import com.cysanix.maps.core.data.models.MapOverlayConfig
import com.cysanix.maps.core.exception.IncorrectlyInitialisedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import maps.MapsModule
import maps.cluster.MapClusterRenderer

class MapContainerFragment : Fragment() {

    lateinit var viewModel: MapViewModel
    /**
     * Neither this nor mapClusterRenderer is read from arguments, so the creator must assign both
     * on the instance before onCreate runs, or onCreate throws.
     */
    lateinit var mapUiFragment: Class<out Fragment>
    lateinit var mapClusterRenderer: MapClusterRenderer

    lateinit var mapCategories: ArrayList<Parcelable>
    lateinit var mapConfig: MapConfig
    @JvmField
    var mapOverlayConfig: MapOverlayConfig? = null
    /**
     * Holds the callback registered in onResume so that onPause can unregister that same object.
     */
    private var locationCallback: LocationUpdateCallback? = null

    companion object {

        /**
         * Records the permission outcome as a structured event whose value is 1.0 when allowed and
         * 0.0 when denied.
         */
        fun trackLocationPermission(allowed: Boolean) {
            PushTracker.get().track(
                TrackingEvent.Structured(
                    "explore",
                    "button_pressed",
                    "",
                    "location_access",
                    if (allowed) 1.0 else 0.0
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null argument leaves the lateinit field unset, which the checks below turn
        // into an IncorrectlyInitialisedException; the overlay config alone is optional.
        arguments?.getParcelable<MapConfig>("mapConfig")?.let {
            mapConfig = it
        }

        arguments?.getParcelable<MapOverlayConfig>("mapOverlayConfig")?.let {
            mapOverlayConfig = it
        }

        arguments?.getParcelableArrayList<Parcelable>("mapCategories")?.let {
            mapCategories = it
        }


        if(!this::mapConfig.isInitialized) {
            throw IncorrectlyInitialisedException("ICMAPS has not been initialised correctly. MapConfig is missing")
        }

        if(!this::mapCategories.isInitialized) {
            throw IncorrectlyInitialisedException("ICMAPS has not been initialised correctly. MapCategories are missing")
        }

        if(!this::mapUiFragment.isInitialized) {
            throw IncorrectlyInitialisedException("ICMAPS has not been initialised correctly. MapUIFragment is missing")
        }

        if(!this::mapClusterRenderer.isInitialized) {
            throw IncorrectlyInitialisedException("ICMAPS has not been initialised correctly. MapClusterRenderer is missing")
        }

        // Initialising the viewmodel
        val mapsRepo = MapsModule.mapsRepo
        val factory = ViewModelFactory(mapsRepo, Schedulers.io(), AndroidSchedulers.mainThread())
        // The provider is keyed on this fragment, and MapFragment.onCreate asks a provider keyed
        // on its parent, so both receive one shared MapViewModel.
        viewModel = ViewModelProvider(this, factory)[MapViewModel::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.icmaps_fragment_map_container, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        // The value 2992 must match the request code passed to requestPermissions in
        // onViewCreated.
        if (requestCode == 2992) {
            // An empty result array, as happens when the request is interrupted, is neither
            // tracked nor acted on.
            if (grantResults.isNotEmpty()) {
                // Only the first result is checked because exactly one permission is requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    trackLocationPermission(true)

                    // If permission was granted, notify the map fragment through the shared view model.
                    viewModel.selectedPoi.value = UiEvent(true)
                } else {
                    trackLocationPermission(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both the config flag and a fine-location grant are required; a null context makes the
        // comparison false, so no updates are requested.
        if (mapConfig.requestLocationCallbacks && context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == PackageManager.PERMISSION_GRANTED) {
            val locationRequest = LocationRequest().apply {
                // Asks for an update interval of 20000 ms, which is 20 seconds.
                setInterval(20000)
            }

            val callback = LocationUpdateCallback(this)
            locationCallback = callback
            // Callbacks are delivered on the main looper.
            LocationServices.getFusedLocationProviderClient(requireActivity()).requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        }
    }

    /**
     * Unregistering here pairs each registration from onResume with a removal, so updates never
     * continue while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(it) }
        locationCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapFragment.getMapContainer casts its parent to this class, so it must be added through
        // this fragment's childFragmentManager.
        val mapFragment = MapFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mapConfig", this@MapContainerFragment.mapConfig)
                mapOverlayConfig?.let {
                    putParcelable("mapOverlayConfig", it)
                }
            }
            // Assigned directly rather than through the bundle, matching how this fragment
            // received it.
            mapClusterRenderer = this@MapContainerFragment.mapClusterRenderer
        }

        childFragmentManager.beginTransaction().replace(R.id.ic_map_fragment, mapFragment).commit()
        val fragmentClass = this@MapContainerFragment.mapUiFragment
        // Class.newInstance needs a public no-argument constructor on the configured fragment
        // class.
        val mapFragmentUi = fragmentClass.newInstance().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("mapCategories", mapCategories)
                }
            }

        childFragmentManager.beginTransaction().replace(R.id.ic_map_fragment_ui, mapFragmentUi).commit()


        // Notify the map fragment that the user has granted permission to the location.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // With permission already granted, the shared view model is signalled at once;
            // otherwise the request result arrives in onRequestPermissionsResult.
            viewModel.selectedPoi.value = UiEvent(true)
        } else {
            // Prompt the user for permission.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2992)
        }
    }


}
