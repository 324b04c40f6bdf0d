package app.bridge.poll

import com.cysanix.bridge.core.domain.models.ContentBlock
import poll.PollState

/**
 * What the poll sheet shows: the poll, its state and the option the user picked. The options can
 * be tapped only while the poll takes votes.
 */
data class PollUiState(
    val block: ContentBlock.PollBlock?,
    val state: PollState,
    val selectedOption: ContentBlock.PollBlock.PollOption?,
) {
    val optionsEnabled: Boolean get() = state.canVote()
}
