/*
 * Draws one tappable poll row from a ContentBlock.PollBlock, styled by the app theme's composition
 * locals. A tap sends an OpenPollEvent, carrying the poll and its clientId, through BridgeEvents.
 */
package polls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalTypography
import com.cysanix.bridge.core.domain.models.ContentBlock
import events.OpenPollEvent
import poll.BridgeEvents

/**
 * One row of the polls list: the poll's title and summary. A tap asks for the poll sheet.
 */
@Composable
internal fun PollItem(poll: ContentBlock.PollBlock) {
    // Clickable comes before padding, so the whole full-width row, including the 16dp side
    // padding, responds to taps.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { BridgeEvents.dispatchEvent(OpenPollEvent(poll, poll.clientId)) }
            .padding(horizontal = 16.dp),
    ) {
        // A null title becomes an empty string, so the title Text is always drawn.
        Text(
            text = poll.title.orEmpty(),
            color = LocalColors.current.primary,
            style = LocalTypography.current.subtitle,
        )
        // The summary line is left out entirely when summary is null.
        poll.summary?.let {
            Text(text = it, color = LocalColors.current.primary, style = LocalTypography.current.caption)
        }
    }
}
