package app.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * Asks for fine location from a dialog; the answer comes back to the dialog's
 * onRequestPermissionsResult with request code 12133.
 */
class PermissionHelper {

    fun getLocationPermission(dialog: DialogFragment) {
        // Both sides are always evaluated
        if ((ContextCompat.checkSelfPermission(dialog.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) and
            !dialog.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            dialog.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 12133)
        } else {
            dialog.dismiss()
        }
    }
}
