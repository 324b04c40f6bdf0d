/*
 * Sends a vote for the chosen option through the bridge data source. It then rebuilds the view
 * model's UI state locally from the option the call returns, without reloading the poll.
 */
package app.bridge.poll

import app.auth5.AppGlobals
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.flow.update
import poll.OptionReplacer
import poll.PollState

internal class VoteOnPollCoroutine(
    private val pollBlock: ContentBlock.PollBlock?,
    private val option: ContentBlock.PollBlock.PollOption?,
    private val viewModel: BridgePollViewModel,
    private val showResults: Boolean,
    private val hasVoted: Boolean,
) {
    suspend fun vote() {
        // A null block, a null option and a null token from AppGlobals.runOnDispatcher() all
        // become failures here, the same as a failed request.
        val result = runCatching {
            val block = requireNotNull(pollBlock)
            val opt = requireNotNull(option)
            viewModel.bridgeDataSource.voteOnPoll(
                clientId = block.clientId,
                authToken = requireNotNull(AppGlobals.runOnDispatcher()),
                pollId = block.pollId,
                option = opt,
                handleCache = true,
            )
        }

        // On failure only VOTE_ERROR is emitted, and the UI state stays as it was.
        if (result.isFailure) {
            viewModel.mutableEvents.emit(PollEvent.VOTE_ERROR)
        }
        val votedOption = result.getOrNull() ?: return
        // Adds one to votes and swaps the option that OptionReplacer matches for the returned one.
        // A null votes or options value stays null.
        val updatedBlock = pollBlock?.let { block ->
            val replacer = OptionReplacer(votedOption)
            block.copy(
                votes = block.votes?.plus(1),
                options = block.options?.map { option ->
                    if (replacer(option)) votedOption else option
                }
            )
        }
        // Depends only on the two flags. For example, showResults true with hasVoted false gives
        // SUCCESS_HIDE_RESULTS.
        val pollState = when {
            showResults && hasVoted -> PollState.SUCCESS_SHOW_RESULTS
            showResults && !hasVoted -> PollState.SUCCESS_HIDE_RESULTS
            !showResults && hasVoted -> PollState.OPEN_SHOW_RESULTS_HAS_VOTED
            else -> PollState.OPEN_HIDE_RESULTS_HAS_VOTED
        }
        // Replaces the whole state rather than copying it, so no earlier field survives.
        viewModel.mutableState.update {
            PollUiState(
                block = updatedBlock,
                state = pollState,
                selectedOption = votedOption,
            )
        }
    }
}
