/*
 * Backs a poll sheet whose state starts as PollState.PENDING with no poll data, while one-off
 * PollUiEvent values travel through events. Loading and option selection run in helper classes
 * that receive this view model and write to its internal flows.
 */
package com.cysanix.bridge.ui.compose.sheets.polls

import androidx.lifecycle.ViewModel
import bridgedata.BridgeDataSource
import app.bridge2.BridgeClient
import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import poll.PollState
import app.bridge.poll.PollUiState
import app.bridge.poll.LoadPollIdCoroutine
import app.bridge.poll.PollOptionSelector
import com.cysanix.bridge.core.domain.models.ContentBlock

class BridgePollViewModel(
    internal val dispatchers: CoroutineDispatchers,
    internal val bridgeDataSource: BridgeDataSource,
    internal val pollSource: BridgeClient?,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(PollUiState(null, PollState.PENDING, null))
    val state = mutableState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<PollUiEvent>()
    val events = mutableEvents.asSharedFlow()

    fun loadPoll(pollId: String) = LoadPollIdCoroutine(this, pollId).load()

    /**
     * A new PollOptionSelector is built on every call and invoked with the option.
     */
    fun onSelect(option: ContentBlock.PollBlock.PollOption) = PollOptionSelector(this)(option)
}
