/*
 * Builds a FragmentGarreMexBinding from an inflated root view by looking up each required child by
 * id, failing as soon as any one is absent. The exception message names the missing view's
 * resource, so a layout that lacks a view fails at bind time with the id that caused it. Only the
 * views the binding keeps are stored in locals; the rest are looked up just to prove they exist.
 */
package app.garremex

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cysanix.hamshire.databinding.FragmentGarreMexBinding
import com.cysanix.hampshire.R
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexFixtureView

object GarreMexBinder : (View) -> FragmentGarreMexBinding {

    override fun invoke(rootView: View): FragmentGarreMexBinding {
        val errorText = rootView.findViewById<TextView?>(R.id.error_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.error_text)}")
        val garreMex = rootView.findViewById<CricketGarreMexFixtureView?>(R.id.match_centre)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre)}")
        val garreMexEmpty = rootView.findViewById<View?>(R.id.match_centre_empty)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_empty)}")
        val garreMexScroll = rootView.findViewById<ScrollView?>(R.id.match_centre_scroll)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_scroll)}")
        val garreMexTabs = rootView.findViewById<TabLayout?>(R.id.match_centre_tabs)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_tabs)}")
        // The tabs divider and title are only checked for presence; neither result is passed into
        // the binding.
        rootView.findViewById<View?>(R.id.match_centre_tabs_divider)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_tabs_divider)}")
        rootView.findViewById<TextView?>(R.id.match_centre_title)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_title)}")
        val garreMexViewPager = rootView.findViewById<ViewPager?>(R.id.match_centre_view_pager)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.match_centre_view_pager)}")
        // The root is cast to ConstraintLayout, so a layout whose root is another type throws
        // ClassCastException here; the other arguments follow the lookup order above.
        return FragmentGarreMexBinding(
            rootView as ConstraintLayout,
            errorText,
            garreMex,
            garreMexEmpty,
            garreMexScroll,
            garreMexTabs,
            garreMexViewPager,
        )
    }
}
