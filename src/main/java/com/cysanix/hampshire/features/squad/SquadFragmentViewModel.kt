package com.cysanix.hampshire.features.squad

import androidx.lifecycle.MutableLiveData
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

    /** The profile articles as they arrive, for the squad grid to rebind its rows. */
    val articles = MutableLiveData<List<Article>>(listOf())

    /** Starts empty; reassigning it publishes the articles. */
    var players: List<Article>
        get() = articles.value.orEmpty()
        set(value) { articles.value = value }

    init {
        // Launched in viewModelScope, so the loader's work is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            with(SquadDataLoader(this@SquadFragmentViewModel)) { load() }
        }
    }
}
