/*
 * Marks the poll as open with results shown and voted. After 20 seconds it launches a fresh poll
 * load in the view model's scope.
 */
package app.bridge.poll

import androidx.lifecycle.viewModelScope
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import poll.PollState
import kotlin.time.Duration.Companion.seconds

internal class ReloadAfterDelayCoroutine(
    private val viewModel: BridgePollViewModel,
) {
    suspend fun reload() {
        viewModel.mutableState.update { it.copy(state = PollState.OPEN_SHOW_RESULTS_HAS_VOTED) }
        // Without a block there is no poll id, so it stops after the state change and skips the
        // delay.
        val block = viewModel.state.value.block ?: return
        delay(20.seconds)
        viewModel.viewModelScope.launch(viewModel.dispatchers.mainDispatcher) {
            LoadPollCoroutine(viewModel, block.pollId).load()
        }
    }
}
