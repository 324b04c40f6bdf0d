/*
 * Turns an inflated match-details view into its binding, serving as the factory handed to
 * viewBinding.
 */
package app.cricket

import android.view.View
import app.binding.CricketMatchDetailsBinding

object CricketBindingAdapter: (View) -> CricketMatchDetailsBinding {
    override fun invoke(view: View): CricketMatchDetailsBinding {
        return CricketMatchDetailsBinding.bind(view)
    }
}
