/*
 * Moves the competition-id loadPolls fetch onto the view model's IO dispatcher and exposes it as
 * an invokable object that returns the list unchanged.
 */
package app.garremex

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel
import kotlinx.coroutines.withContext

class LoadStandingsTableDispatched(private val viewModel: GarreMexFragmentViewModel, private val competitionId: Int) {
    suspend operator fun invoke(): List<*> = withContext(viewModel.dispatchers.ioDispatcher) {
        LoadStandingsTable(viewModel, competitionId).load()
    }
}
