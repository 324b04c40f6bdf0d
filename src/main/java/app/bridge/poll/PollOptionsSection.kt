/*
 * Composable that calls PollOptionList as an extension on the given ColumnScope, so the list is
 * laid out inside the caller's Column; every other argument passes through unchanged.
 */
package app.bridge.poll

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun PollOptionsSection(
	scope: ColumnScope,
	modifier: Modifier,
	options: List<ContentBlock.PollBlock.PollOption>,
	colors: PollDisplayConfig,
	selectedOption: ContentBlock.PollBlock.PollOption?,
	enabled: Boolean,
	onSelect: (ContentBlock.PollBlock.PollOption) -> Unit,
) {
	scope.PollOptionList(modifier, options, colors, selectedOption, enabled, onSelect)
}
