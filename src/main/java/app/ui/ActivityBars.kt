package app.ui

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** Shows or hides the activity's toolbar (its support action bar). */
fun configure(activity: Activity, showToolbar: Boolean) {
    val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
    if (showToolbar) actionBar.show() else actionBar.hide()
}

object AttributeResolver {

    /** Colours the status bar with the colour resource [rColor]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes rColor: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, rColor)
    }
}
