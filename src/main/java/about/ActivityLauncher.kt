package about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import appbar.setAppBarState

/**
 * Starts [activityClass] from the activity of the fragment shown in [containerViewId] (else of this
 * manager's last fragment: the main screen shows its screens in overlay_content), with [extras]
 * and [flags]. [shouldClearBackStack] pops this manager's back stack first; the started activity is
 * always on the task's back stack, whatever [addToBackStack] says.
 */
fun FragmentManager.launchActivity(
    activityClass: Class<out Activity>,
    extras: Bundle? = null,
    @IdRes containerViewId: Int,
    flags: List<Int> = emptyList(),
    addToBackStack: Boolean = true,
    shouldClearBackStack: Boolean = false,
) {
    val activity = (findFragmentById(containerViewId) ?: fragments.lastOrNull())?.activity ?: return
    if (shouldClearBackStack) popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val intent = Intent(activity, activityClass)
    extras?.let { intent.putExtras(it) }
    flags.forEach { intent.addFlags(it) }
    activity.startActivity(intent)
}

/** Titles the activity's bar, fills it with [colour] and shows or hides the toolbar. */
fun Activity.setAppBar(title: String, @ColorRes colour: Int, showToolbar: Boolean) {
    setAppBarState(this, colour, showToolbar)
    this.title = title
}
