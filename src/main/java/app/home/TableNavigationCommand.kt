/*
 * Acts as a one-argument click callback: code 0 opens standings for a competition id, and any
 * other code opens a match id.
 */
package app.home

import com.cysanix.hampshire.features.home.HomeViewModel
import app.events3.StandingsScreenEvent
import app.events3.GarreMexEvent
import app.events3.EventConstants

class TableNavigationCommand(
    private val viewModel: HomeViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null or non-Int value throws here.
                val compId = value as Int
                val competitions = HomeViewModel.getCricketTeamIds()
                EventConstants.events.onNext(StandingsScreenEvent(compId, competitions))
            }

            else -> {
                // A null id returns without publishing.
                val matchId = value as Int? ?: return
                EventConstants.events.onNext(GarreMexEvent(matchId))
            }
        }
    }
}
