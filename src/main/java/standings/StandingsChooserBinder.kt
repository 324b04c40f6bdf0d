/*
 * Builds the chooser screen binding from a root view and requires a name text view and a recycler
 * view beneath it. The lookups run in order, so a missing name is reported before a missing list
 * is even checked.
 */
package standings

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R
import databinding.FragmentStandingsChooserBinding
import androidx.viewbinding.ViewBindings

object StandingsChooserBinder : (View) -> FragmentStandingsChooserBinding {
	override fun invoke(view: View): FragmentStandingsChooserBinding {
		// id of the first view that could not be found, used in the error message
		var missingId = R.id.standings_chooser_name
		val nameView = ViewBindings.findChildViewById(view, R.id.standings_chooser_name) as TextView?
		if (nameView != null) {
			// Advanced only after the name view has been found.
			missingId = R.id.standings_chooser_recycler_view
			val listView = ViewBindings.findChildViewById(view, R.id.standings_chooser_recycler_view) as RecyclerView?
			if (listView != null) {
				// Only the root and the list are passed on. The root must be a ConstraintLayout,
				// or the cast throws.
				return FragmentStandingsChooserBinding(
					view as ConstraintLayout,
					listView,
				)
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
