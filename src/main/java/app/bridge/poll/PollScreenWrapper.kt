/*
 * Composable that draws a poll by passing the UI state, click callback and option selection
 * callback straight to PollBlock.
 */
package app.bridge.poll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun PollScreenWrapper(
    modifier: Modifier,
    uiState: PollUiState,
    onClick: () -> Unit,
    onSelect: (ContentBlock.PollBlock.PollOption) -> Unit,
) {
    PollBlock(modifier, uiState, onClick, onSelect)
}
