/*
 * Builds the view binding for the article list layout by looking up five required children under
 * the root view and failing at once if any of them is absent.
 */
package app.flow.error

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.SwipeRefreshBinding
import com.cysanix.hampshire.R

internal object ArticlesBindingFunction : Function1<View, SwipeRefreshBinding> {
    override fun invoke(view: View): SwipeRefreshBinding {
        // viewId always holds the id being looked up, so a failed lookup names the first missing
        // view. For example, if screen_title is absent, the message uses that id's resource name.
        var viewId = R.id.articlesRecyclerView
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.articlesRecyclerView)
        if (recyclerView != null) {
            viewId = R.id.errorTextView
            val errorTextView = ViewBindings.findChildViewById<View>(view, R.id.errorTextView)
            if (errorTextView != null) {
                viewId = R.id.screen_title
                val screenTitle = ViewBindings.findChildViewById<View>(view, R.id.screen_title)
                if (screenTitle != null) {
                    viewId = R.id.snackBarAnchor
                    val snackBarAnchor = ViewBindings.findChildViewById<View>(view, R.id.snackBarAnchor)
                    if (snackBarAnchor != null) {
                        viewId = R.id.swipeRefreshLayout
                        val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout)
                        if (swipeRefreshLayout != null) {
                            // The root must be a ConstraintLayout and the children must be the
                            // listed widget types; otherwise these casts throw ClassCastException
                            // instead of the missing-view error.
                            return SwipeRefreshBinding(
                                view as ConstraintLayout,
                                recyclerView as RecyclerView,
                                errorTextView as TextView,
                                screenTitle as TextView,
                                snackBarAnchor,
                                swipeRefreshLayout as SwipeRefreshLayout
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The full resource name, in package:id/name
        // form, is appended to the fixed message.
        val missingId: String = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
