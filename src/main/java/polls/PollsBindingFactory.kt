/*
 * Builds the polls view binding from an inflated root. It looks up the four required children by
 * ID and reuses the root itself as the swipe-refresh layout.
 */
package polls

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.cysanix.hamshire.databinding.FragmentPollsBinding
import com.cysanix.hampshire.R

internal object PollsBindingFactory : (View) -> FragmentPollsBinding {

    override fun invoke(p1: View): FragmentPollsBinding {
        val view = p1
        val viewId = R.id.errorMainTextView
        // A missing child throws NullPointerException naming the resource entry, instead of
        // returning a partial binding.
        val errorMainTextView = ViewBindings.findChildViewById<android.widget.TextView>(view, viewId) ?: throw NullPointerException("Missing required view with ID: ${
            view.context.resources.getResourceName(
                viewId
            )
        }")
        val view2 = p1
        val viewId2 = R.id.errorMessage
        val errorMessage = ViewBindings.findChildViewById<Group>(view2, viewId2) ?: throw NullPointerException("Missing required view with ID: ${
            view2.context.resources.getResourceName(viewId2)
        }")
        val view3 = p1
        val viewId3 = R.id.errorSecondaryTextView
        val errorSecondaryTextView = ViewBindings.findChildViewById<android.widget.TextView>(view3, viewId3) ?: throw NullPointerException("Missing required view with ID: ${
            view3.context.resources.getResourceName(
                viewId3
            )
        }")
        val view4 = p1
        val viewId4 = R.id.pollsRecyclerView
        val pollsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view4, viewId4) ?: throw NullPointerException("Missing required view with ID: ${
            view4.context.resources.getResourceName(
                viewId4
            )
        }")
        // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException. It is
        // passed twice: as the binding root and as the swipe-refresh field.
        val swipeRefreshLayout = p1 as SwipeRefreshLayout
        return FragmentPollsBinding(swipeRefreshLayout, errorMainTextView, errorMessage, errorSecondaryTextView, pollsRecyclerView, swipeRefreshLayout)
    }
}
