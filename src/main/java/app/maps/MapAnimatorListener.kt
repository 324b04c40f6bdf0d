/*
 * Updates the views on each frame of a ValueAnimator for one of three fragments, with kind
 * choosing the fragment. Kind 0 crossfades and slides the map filter panel against the filter
 * button. Kind 1, and any other value, sets a container height on the lineups or match-details
 * fragment. The fragment is cast to the chosen type on every frame, so a kind that does not match
 * the fragment throws a ClassCastException. The animated value is cast to Float, which
 * ValueAnimator.ofFloat in MapUiFragment.createAnimator supplies.
 */
package app.maps

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cysanix.hampshire.R
import app.adapter2.CricketLineupsFragment
import app.cricket.CricketMatchDetailsFragment

// kind selects which fragment's animation this listener drives
class MapAnimatorListener(val fragment: Fragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> (fragment as MapUiFragment).apply {
                val animatedValue = valueAnimator.animatedValue as Float
                // The backdrop's alpha follows the value and the button's alpha is its complement,
                // so at 0.5 both are half faded and at 1 the button is fully transparent.
                requireView().findViewById<FrameLayout>(R.id.ic_maps_filter_panel_fade).alpha = animatedValue
                requireView().findViewById<FloatingActionButton>(R.id.ic_maps_filter_button).alpha = (1 - animatedValue)
                // Slides the filter panel in from the right as the value goes from 0 to 1
                requireView().findViewById<ConstraintLayout>(R.id.ic_maps_filter_panel).apply {
                    // For example, at value 0.25 a 400-pixel-wide panel gets translationX 300.
                    translationX = (width.toFloat() * (1 - animatedValue))
                }
                // Only an exact 0f hides the views, which the closing run from 1 to 0 reaches on
                // its last frame; every other value keeps them visible.
                if (animatedValue == 0f) {
                    requireView().findViewById<FrameLayout>(R.id.ic_maps_filter_panel_fade).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ic_maps_filter_panel).visibility = View.GONE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.ic_maps_filter_panel_fade).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.ic_maps_filter_panel).visibility = View.VISIBLE
                }
            }

            1 -> (fragment as CricketLineupsFragment).apply {
                val animatedValue: Float = valueAnimator.animatedValue as Float
                // Here the value is a height in pixels, truncated to Int, and requestLayout makes
                // the changed layoutParams take effect.
                binding.container.layoutParams.height = animatedValue.toInt()
                binding.container.requestLayout()
            }

            else -> (fragment as CricketMatchDetailsFragment).apply {
                val animatedValue: Float = valueAnimator.animatedValue as Float
                binding.container.layoutParams.height = animatedValue.toInt()
                binding.container.requestLayout()
            }
        }

    }
}
