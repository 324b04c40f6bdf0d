/*
 * Wraps a fixed integer code as a no-argument click callback that, when invoked, publishes a
 * navigation event on EventConstants.events.
 */
package app.home

import com.cysanix.hampshire.features.home.HomeViewModel
import app.events3.ShowTabEvent
import app.events3.SquadScreenEvent
import app.events3.EventConstants

class NavigationCommand(
    private val viewModel: HomeViewModel,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        emit()
    }

    // type selects the destination that is published on the event stream
    fun emit() {
        // Codes 0 to 4 each publish a tab event. Code 5 publishes a squad event with
        // viewModel.teamId, which is read at click time. Any other code, such as 6, publishes
        // TAB_3.
        when (type) {
            0 -> EventConstants.events.onNext(ShowTabEvent.TAB_1)

            1 -> EventConstants.events.onNext(ShowTabEvent.TAB_7)

            2 -> EventConstants.events.onNext(ShowTabEvent.TAB_8)

            3 -> EventConstants.events.onNext(ShowTabEvent.TAB_5)

            4 -> EventConstants.events.onNext(ShowTabEvent.TAB_3)

            5 -> EventConstants.events.onNext(SquadScreenEvent(viewModel.teamId))
            else -> EventConstants.events.onNext(ShowTabEvent.TAB_3)
        }
    }
}
