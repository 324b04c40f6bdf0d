/*
 * Fetches the poll block on the IO dispatcher and derives its state through PollStateResolver. It
 * then replaces the view model's whole UI state with the block, that state and the selected
 * option.
 */
package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock
import app.bridge2.BridgeClient
import app.bridge2.PollBlockLoader
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import poll.PollStateResolver

internal class LoadPollCoroutine(
    private val viewModel: BridgePollViewModel,
    private val pollId: String,
) {
    suspend fun load() {
        val block = withContext(viewModel.dispatchers.ioDispatcher) {
            PollBlockLoader(BridgeClient(viewModel.bridgeDataSource, viewModel.dispatchers), pollId)()
        } as ContentBlock.PollBlock
        val state = PollStateResolver.resolvePollState(block)
        // Null when options is null or no option is marked selected.
        val selected = block.options?.firstOrNull { it.selected }
        viewModel.mutableState.update { PollUiState(block, state, selected) }
    }
}
