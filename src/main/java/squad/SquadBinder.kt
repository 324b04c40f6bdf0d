/*
 * Builds a LinearBinding from an inflated view by finding the screen title TextView and the
 * squad_frag FrameLayout among its children. If either is absent, it throws NullPointerException
 * naming the missing view's resource.
 */
package squad

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.LinearBinding
import com.cysanix.hampshire.R

internal class SquadBinder : (View) -> LinearBinding {
    override fun invoke(view: View): LinearBinding {
        val screenTitle = ViewBindings.findChildViewById<TextView>(view, R.id.screen_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.screen_title)}"
            )

        val squadFrag = ViewBindings.findChildViewById<FrameLayout>(view, R.id.squad_frag)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.squad_frag)}"
            )

        // The root itself must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        val root = view as LinearLayout

        return LinearBinding(root, screenTitle, squadFrag, 0)
    }

    companion object {
        val binder = SquadBinder()
    }
}
