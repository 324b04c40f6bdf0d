/*
 * Shows the dialog on a bare fragment activity, taps its button and reads the last permission
 * request recorded by Robolectric's shadow activity. It then feeds a denied result back through
 * the activity's onRequestPermissionsResult. The dialog must then be removed, so a denial is
 * enough to close it.
 */
package app.mapdialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.cysanix.hampshire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location dialog of the explore map: its button asks for fine location, and the answer closes it. */
@RunWith(RobolectricTestRunner::class)
class MapLocationDialogTest {

    @Test
    fun buttonAsksForLocationAndAnswerDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MapLocationDialog()
        dialog.show(activity.supportFragmentManager, "location")
        // show only commits a transaction; running the pending ones makes isAdded true at once.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<Button>(R.id.map_location_dialog_button).performClick()
        // Idles the main looper so the permission request posted by the click is actually made.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs the pending transactions and idles the looper, so the dismissal is applied before
        // isAdded is checked.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
