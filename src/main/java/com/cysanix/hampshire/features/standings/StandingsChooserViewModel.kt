package com.cysanix.hampshire.features.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.Navigator
import standings.StandingsChooserLoader
import standings.StandingsState

class StandingsChooserViewModel(
    val navigator: Navigator
) : ViewModel() {
    /**
     * Starts with an empty list so collectors get a value before any loading finishes.
     */
    private val mutableState: MutableStateFlow<StandingsState> =
        MutableStateFlow(StandingsState(emptyList()))
    /**
     * Read-only view, so only this ViewModel can emit new states.
     */
    val state: StateFlow<StandingsState> = mutableState.asStateFlow()

    init {
        // Tied to viewModelScope, so loading stops when the ViewModel is cleared.
        viewModelScope.launch {
            StandingsChooserLoader(this@StandingsChooserViewModel)
        }
    }
}
