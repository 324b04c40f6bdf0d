/*
 * The polls state is a StateFlow that starts at LOADING with no data. Each loadPolls call first
 * takes a snapshot of the polls currently held. It then collects one flow: loading states carrying
 * that snapshot, then the refreshed result from SponsoredPollRefresh, or an ERROR state keeping
 * the snapshot if anything throws.
 */
package com.cysanix.hampshire.features.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge2.BridgeRepository
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import polls.PollsLoadingFlow
import polls.PollsResultFlow
import polls.SponsoredPollRefresh
import resource.ArticleState
import resource.ResourceStatus

/**
 * The polls list: the site's sponsored polls, loaded at start and again on each refresh. The polls
 * already shown stay while loading and after an error.
 */
class PollsViewModel(
    val siteId: String,
    val repository: BridgeRepository
) : ViewModel() {

    private val mutablePollsState =
        MutableStateFlow<ArticleState<List<ContentBlock.PollBlock>>>(ArticleState(ResourceStatus.LOADING, null, null))
    val pollsState = mutablePollsState.asStateFlow()

    /**
     * The first fetch starts when the view model is created, so the screen need not trigger it.
     */
    init {
        loadPolls()
    }

    fun loadPolls() {
        // Read before launching, so the snapshot is what was held when this refresh began.
        val shown = pollsState.value.data
        viewModelScope.launch {
            PollsResultFlow { SponsoredPollRefresh(this@PollsViewModel)() }
                .onStart { emitAll(PollsLoadingFlow(shown)) }
                .catch { emit(ArticleState(ResourceStatus.ERROR, shown, it)) }
                .collect { mutablePollsState.value = it }
        }
    }
}
