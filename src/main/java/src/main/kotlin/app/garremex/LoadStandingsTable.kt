/*
 * Returns whatever the view model's loadPolls yields for the given competition id, on the caller's
 * dispatcher.
 */
package app.garremex

import com.cysanix.hampshire.features.garremex.GarreMexFragmentViewModel

class LoadStandingsTable(private val viewModel: GarreMexFragmentViewModel, private val competitionId: Int) {
    suspend fun load(): List<*> = viewModel.loadPolls(competitionId)
}
