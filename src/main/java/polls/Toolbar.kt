package polls

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the activity's action bar with the screen's title and, when asked, the back button.
 */
internal fun setupToolbar(activity: Activity, title: String, overrideBackground: Boolean, showBackButton: Boolean) {
    val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
    actionBar.show()
    actionBar.title = title
    actionBar.setDisplayHomeAsUpEnabled(showBackButton)
}
