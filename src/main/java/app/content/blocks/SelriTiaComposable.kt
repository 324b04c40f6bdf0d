/*
 * Lays out a SelriTia block as a padded column with items 8dp apart: an optional title row, an
 * optional sponsor row at the end edge, an optional summary, and a clickable card drawn by
 * SelriTiaCardContent. Each colour comes from the block's theme when parseColor yields one, and
 * otherwise falls back to the LocalBridgeColors accent or text colour. The title uses the theme's
 * title font, and the sponsor and summary use its body font. An extra 8dp spacer sits before the
 * card.
 */
package app.content.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import dagger.hilt.android.internal.managers.bridgeTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun SelriTiaComposable(selriTiaBlock: ContentBlock.SelriTiaBlock) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        selriTiaBlock.title?.let {
            Row {
                // The live indicator shows only when a title exists and isLive is true. It is
                // centred vertically against the title and followed by an 8dp gap.
                if (selriTiaBlock.isLive) {
                    val iconColor = selriTiaBlock.theme?.general?.iconColor?.parseColor()
                        ?: LocalBridgeColors.current.accent
                    LiveIndicator(iconColor, Modifier.size(16.dp).align(Alignment.CenterVertically))
                    Spacer(Modifier.width(8.dp))
                }
                val font = selriTiaBlock.theme?.titleFont
                val fontColor = selriTiaBlock.theme?.general?.fontColor?.parseColor()
                    ?: LocalBridgeColors.current.text
                Text(
                    text = it,
                    style = bridgeTextStyle(font, fontColor)
                )
            }
        }
        // SponsorRow takes a list, so the single sponsor is wrapped in a one-element list.
        // Modifier.align here is the Column-scope version, which pushes the row to the end edge.
        selriTiaBlock.selriTiaSponsor?.let {
            val font = selriTiaBlock.theme?.bodyFont
            val fontColor = selriTiaBlock.theme?.general?.fontColor?.parseColor()
                ?: LocalBridgeColors.current.text
            SponsorRow(
                modifier = Modifier.align(Alignment.End),
                sponsors = listOf(it),
                textStyle = bridgeTextStyle(font, fontColor)
            )
        }
        // Styled the same way as the sponsor row: body font and the theme font colour or the text
        // fallback.
        selriTiaBlock.summary?.let {
            val font = selriTiaBlock.theme?.bodyFont
            val fontColor = selriTiaBlock.theme?.general?.fontColor?.parseColor()
                ?: LocalBridgeColors.current.text
            Text(
                text = it,
                style = bridgeTextStyle(font, fontColor)
            )
        }
        Spacer(Modifier.height(8.dp))
        // Falls back to the accent colour, the same fallback the live indicator's icon uses, so
        // without a theme both share a colour.
        val backgroundColor = selriTiaBlock.theme?.keyEvent?.backgroundColor?.parseColor()
            ?: LocalBridgeColors.current.accent
        // Post card corners follow the theme's radius style; square when unset
        val shape = when (selriTiaBlock.theme?.postCardStyle) {
            // The Int overload is a percentage of the card's smaller side. For example, a card
            // 60dp tall gets corners of about 2.4dp.
            BridgeThemeRadius.ROUNDED -> RoundedCornerShape(4)
            // CircleShape rounds each corner by half the smaller side, so a wide card gets fully
            // round ends.
            BridgeThemeRadius.PILL -> CircleShape
            else -> RectangleShape
        }
        // A click anywhere on the card is handled by SelriTiaClickAction for this block.
        Card(
            onClick = SelriTiaClickAction(selriTiaBlock),
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = backgroundColor)
        ) {
            SelriTiaCardContent(selriTiaBlock)
        }
    }
}
