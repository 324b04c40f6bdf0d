package actionbar

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.ui.configure

/** Shows or hides the activity's toolbar and its back (up) button. */
fun setupActionBar(activity: Activity, showToolbar: Boolean, showBackButton: Boolean) {
    configure(activity, showToolbar)
    (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
}
