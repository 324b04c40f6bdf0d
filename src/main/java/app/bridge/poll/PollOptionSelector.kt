package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.flow.update

class PollOptionSelector(private val viewModel: BridgePollViewModel) : (PollOption) -> Unit {
    override fun invoke(option: PollOption) {
        val currentState = viewModel.state.value
        // Taps change the selection only when state reports hasVoted; otherwise they leave state
        // unchanged.
        if (currentState.hasVoted) {
            // Choosing the already selected option clears the selection.
            viewModel.mutableState.update {
                // Options match by id, not by instance.
                it.copy(
                    selectedOption = if (currentState.selectedOption?.id == option.id) null else option,
                )
            }
        }
    }
}
