/*
 * Builds the about screen's view binding from an already inflated root view. Each required child
 * is looked up by resource ID on that root, and a lookup that finds nothing stops at once with an
 * exception that names the resource. All lookups run before the binding is constructed, so a
 * binding only exists once every lookup has succeeded. The object is itself a function from View
 * to FragmentAboutBinding, so it can be passed wherever such a function is expected.
 */
package about

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding2.FragmentAboutBinding

import com.cysanix.hampshire.R

/**
 * Implementing (View) -> FragmentAboutBinding lets this object be used directly as a function
 * value, and it keeps no state between calls.
 */
object AboutBinder : (View) -> FragmentAboutBinding {

    /**
     * Each lookup runs findViewById on the root, and a null result falls through to missingView.
     * Because missingView never returns, every local ends up non-null.
     */
    override fun invoke(rootView: View): FragmentAboutBinding {
        val view1: View = rootView
        val id = R.id.about_contact_us
        val aboutContactUs: ConstraintLayout =
            view1.findViewById(id) ?: missingView(view1, R.id.about_contact_us)
        val view2: View = rootView
        val id2 = R.id.about_contact_us_icon
        val aboutContactUsIcon: ImageView =
            view2.findViewById(id2) ?: missingView(view2, R.id.about_contact_us_icon)
        val view3: View = rootView
        val id3 = R.id.about_delete
        val aboutDelete: ConstraintLayout =
            view3.findViewById(id3) ?: missingView(view3, R.id.about_delete)
        val view4: View = rootView
        val id4 = R.id.about_delete_icon
        val aboutDeleteIcon: ImageView =
            view4.findViewById(id4) ?: missingView(view4, R.id.about_delete_icon)
        val view5: View = rootView
        val id5 = R.id.about_divider_1
        val aboutDivider1: View = view5.findViewById(id5) ?: missingView(view5, R.id.about_divider_1)
        val view6: View = rootView
        val id6 = R.id.about_divider_2
        val aboutDivider2: View = view6.findViewById(id6) ?: missingView(view6, R.id.about_divider_2)
        val view7: View = rootView
        val id7 = R.id.about_feedback
        val aboutFeedback: ConstraintLayout =
            view7.findViewById(id7) ?: missingView(view7, R.id.about_feedback)
        val view8: View = rootView
        val id8 = R.id.about_feedback_icon
        val aboutFeedbackIcon: ImageView =
            view8.findViewById(id8) ?: missingView(view8, R.id.about_feedback_icon)
        val view9: View = rootView
        val id9 = R.id.about_licence
        val aboutLicence: TextView = view9.findViewById(id9) ?: missingView(view9, R.id.about_licence)
        val view10: View = rootView
        val id10 = R.id.about_privacy
        val aboutPrivacy: TextView = view10.findViewById(id10) ?: missingView(view10, R.id.about_privacy)
        val view11: View = rootView
        val id11 = R.id.about_rate
        val aboutRate: ConstraintLayout = view11.findViewById(id11) ?: missingView(view11, R.id.about_rate)
        val view12: View = rootView
        val id12 = R.id.about_rate_icon
        val aboutRateIcon: ImageView = view12.findViewById(id12) ?: missingView(view12, R.id.about_rate_icon)
        val view13: View = rootView
        val id13 = R.id.about_terms_conditions
        val aboutTermsConditions: TextView =
            view13.findViewById(id13) ?: missingView(view13, R.id.about_terms_conditions)
        val view14: View = rootView
        val id14 = R.id.about_version_code
        val aboutVersionCode: TextView =
            view14.findViewById(id14) ?: missingView(view14, R.id.about_version_code)
        val view15: View = rootView
        val id15 = R.id.about_version_container
        val aboutVersionContainer: ConstraintLayout =
            view15.findViewById(id15) ?: missingView(view15, R.id.about_version_container)
        val view16: View = rootView
        val id16 = R.id.about_version_year
        val aboutVersionYear: TextView =
            view16.findViewById(id16) ?: missingView(view16, R.id.about_version_year)
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException. The
        // arguments are positional, so their order must match the FragmentAboutBinding
        // constructor's parameters.
        return FragmentAboutBinding(
            rootView as ConstraintLayout,
            aboutContactUs,
            aboutDelete,
            aboutFeedback,
            aboutLicence,
            aboutPrivacy,
            aboutRate,
            aboutTermsConditions,
            aboutVersionCode,
            aboutVersionYear
        )
    }

    /**
     * The return type Nothing lets the call sit on the right of the elvis operator without
     * widening the lookup's type.
     */
    private fun missingView(
        root: View,
        @IdRes id: Int
    ): Nothing {
        // getResourceName returns the full package:type/entry form, and it throws
        // Resources.NotFoundException for an unknown ID. For R.id.about_delete it yields
        // com.cysanix.hampshire:id/about_delete.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
