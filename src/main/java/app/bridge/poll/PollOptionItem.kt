/*
 * Passes its arguments by position to PollOptionItem, so their order must match modifier, option,
 * config, selected, enabled, onClick.
 */
package app.bridge.poll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock.PollBlock.PollOption

@Composable
fun PollOptionItemWrapper(
	modifier: Modifier,
	option: PollOption,
	colors: PollDisplayConfig,
	selected: Boolean,
	enabled: Boolean,
	onClick: () -> Unit,
) {
	PollOptionItem(modifier, option, colors, selected, enabled, onClick)
}
