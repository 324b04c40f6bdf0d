package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import kotlinx.coroutines.flow.update

class PollOptionSelector(private val viewModel: BridgePollViewModel) : (PollOption) -> Unit {
    override fun invoke(option: PollOption) {
        val currentState = viewModel.state.value
        // Taps change the selection only while the poll takes votes; otherwise they leave state
        // unchanged.
        if (currentState.optionsEnabled) {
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
