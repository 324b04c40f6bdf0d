/*
 * Builds a FragmentMapBinding from an already inflated root view by finding the map_container
 * frame and treating the root itself as the layout.
 */
package map.ui

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cysanix.hamshire.databinding.FragmentMapBinding
import com.cysanix.hampshire.R

object MapBinder : (@ParameterName(name = "view") View) -> FragmentMapBinding {
    override operator fun invoke(view: View): FragmentMapBinding {
        // If the frame is absent, the exception message names the missing resource, resolved
        // through the view's resources.
        val mapContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.map_container) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.map_container)));
        // The cast is unchecked, so any root other than a ConstraintLayout fails here with
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout;
        return FragmentMapBinding(constraintLayout, mapContainer);
    }
}
