/*
 * Publishes the competitions for the standings chooser as a read-only state flow. A loader started
 * along with the view model fills that state. A selection becomes a standings screen event that
 * carries every listed competition id.
 */
package com.cysanix.hampshire.features.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events3.StandingsScreenEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.events3.EventConstants
import standings.StandingsChooserLoader
import standings.StandingsState

class StandingsChooserViewModel(
    val navigator: EventConstants
) : ViewModel() {
    /**
     * Starts with no competitions, so a selection made before loading finishes sends an empty id
     * list.
     */
    internal val mutableState: MutableStateFlow<StandingsState> =
        MutableStateFlow(StandingsState(emptyList()))
    val state: StateFlow<StandingsState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            StandingsChooserLoader(this@StandingsChooserViewModel).load()
        }
    }

    /**
     * Opens the tables at the chosen competition, with every listed competition to page through.
     */
    fun onSelected(compId: Int) {
        // Keeps the state's order, so competitions with ids 3, 8 and 12 give [3, 8, 12], with the
        // chosen id sent separately.
        val compIds = ArrayList(state.value.competitions.map { it.compId })
        EventConstants.events.onNext(StandingsScreenEvent(compId, compIds))
    }
}
