/*
 * Composable that forwards its arguments unchanged to PollVoteSection: the block, its style, the
 * current selection and the dismiss callback.
 */
package app.bridge.poll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun PollOptionsBlock(
	modifier: Modifier,
	block: ContentBlock.PollBlock,
	style: BlockStyle,
	selectedOption: ContentBlock.PollBlock.PollOption?,
	onDismiss: () -> Unit,
) {
	PollVoteSection(modifier, block, style, selectedOption, onDismiss)
}
