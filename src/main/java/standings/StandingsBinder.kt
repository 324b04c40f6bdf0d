/*
 * Builds the standings screen binding by finding the table list and the title view under the given
 * root, and fails fast with the resource name of whichever view is missing.
 */
package standings

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R
import databinding.FragmentStandingsBinding
import androidx.viewbinding.ViewBindings

object StandingsBinder : (View) -> FragmentStandingsBinding {

	override fun invoke(view: View): FragmentStandingsBinding {
		// id of the first view that could not be found, used in the error message
		var missingId = R.id.standings_recycler_view
		val listView = ViewBindings.findChildViewById(view, R.id.standings_recycler_view) as RecyclerView?
		if (listView != null) {
			// Updated before each lookup, so the exception names the view that was not found
			// rather than the first one checked.
			missingId = R.id.standings_table_name
			val nameView = ViewBindings.findChildViewById(view, R.id.standings_table_name) as TextView?
			if (nameView != null) {
				// The root must be a RelativeLayout, or this cast throws ClassCastException.
				return FragmentStandingsBinding(
					view as RelativeLayout,
					listView,
					nameView,
				)
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
