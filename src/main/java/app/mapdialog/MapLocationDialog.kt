/*
 * A full-screen dialog with one button that asks for location permission through a
 * PermissionHelper shared by all instances. The dialog closes itself when the result for request
 * code 12133 arrives. A screen-tracking event is sent each time an instance is constructed.
 */
package app.mapdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.permissions.PermissionHelper
import app.ui.binding2.MapDialogBinding
import com.cysanix.hampshire.R
import com.cysanix.tracker2.models.TrackingEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.viewBinding
import tracking.trackScreen

@AndroidEntryPoint
class MapLocationDialog : DialogFragment() {

    /**
     * The delegate is written directly in onCreateView, so it holds the view that the fragment
     * returns.
     */
    private var binding: MapDialogBinding by viewBinding(MapDialogBinding::bind)

    /**
     * This runs at construction, so every instance the system recreates sends the event again.
     */
    init {
        trackScreen(TrackingEvent.Screen.Data("Map location dialog"))
    }

    companion object {
        @JvmField
        val helper = PermissionHelper()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with no parent, so layout parameters from the container are not
        // applied.
        val binding = MapDialogBinding.bind(inflater.inflate(R.layout.fragment_map_location_dialog, null, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            helper.getLocationPermission(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location permission request started from the map button
        if (requestCode == 12133) {
            // The dialog closes whether the permission was granted or denied, because grantResults
            // is not read.
            dismiss()
        }
    }
}
