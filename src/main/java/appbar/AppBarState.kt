package appbar

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.configure

/**
 * Sets the activity's bar for a screen: shows or hides the toolbar and, when [rectColour] is not 0,
 * fills it with that colour or drawable resource.
 */
fun setAppBarState(activity: Activity, @DrawableRes rectColour: Int = 0, showMenu: Boolean = false) {
    configure(activity, showMenu)
    if (rectColour != 0) {
        (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(activity, rectColour))
    }
}
