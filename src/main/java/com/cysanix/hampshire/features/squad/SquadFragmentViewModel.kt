package com.cysanix.hampshire.features.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridge.BridgeDataSource
import kotlinx.coroutines.launch
import navigation.Navigator
import squad.SquadDataLoader

class SquadFragmentViewModel(
    private val squadId: String?,
    private val navigator: Navigator,
    private val  bridgeDataSource: BridgeDataSource
) : ViewModel() {

    /**
     * Starts empty. This is a plain var, so nothing observing the ViewModel is notified when it is
     * reassigned.
     */
    var players: List<MetaSquadPlayer> = listOf()

    init {
        // Launched in viewModelScope, so the loader's work is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            SquadDataLoader(this@SquadFragmentViewModel)
        }
    }
}
