/*
 * Function object that binds an inflated scorecard view to its generated view binding class.
 */
package app.scorecard

import android.view.View
import com.cysanix.opta.cricket.fixtures.databinding.OptaFragmentCricketScorecardBinding

object ScorecardBinder : (View) -> OptaFragmentCricketScorecardBinding {
  override fun invoke(view: View): OptaFragmentCricketScorecardBinding =
    OptaFragmentCricketScorecardBinding.bind(view)
}
