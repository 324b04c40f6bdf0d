package com.cysanix.hampshire.features.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridgedata.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import kotlinx.coroutines.launch
import app.events3.EventConstants
import squad.SquadDataLoader

class SquadFragmentViewModel(
    val squadId: String?,
    private val navigator: EventConstants,
    val  bridgeDataSource: BridgeDataSource
) : ViewModel() {

    /**
     * Starts empty. This is a plain var, so nothing observing the ViewModel is notified when it is
     * reassigned.
     */
    var players: List<Article> = listOf()

    init {
        // Launched in viewModelScope, so the loader's work is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            with(SquadDataLoader(this@SquadFragmentViewModel)) { load() }
        }
    }
}
