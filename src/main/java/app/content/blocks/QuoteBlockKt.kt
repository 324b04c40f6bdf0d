/*
 * Renders a quote block as a padded column: the quote text, a keyline, then an optional author and
 * title, and an optional centred sponsor logo. The spacers are chosen so that gaps appear only
 * between elements that are actually shown.
 */
package app.content.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ui.ContentScope
import poll.LocalNeutralColors
import poll.LocalSecondaryColors
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun QuoteBlock(
    scope: ContentScope,
    block: ContentBlock.QuoteBlock,
    modifier: Modifier = Modifier,
    style: QuoteBlockStyle = LocalNeutralColors.current.quoteBlockStyle,
) = Column(
    modifier = modifier.padding(horizontal = 16.dp)
) {
    val hasAuthor = !block.author.isNullOrEmpty()
    val hasTitle = !block.title.isNullOrEmpty()
    // A null quote text renders as an empty string, so the text row and the keyline are always
    // drawn.
    Text(
        text = block.text ?: "",
        modifier = Modifier.fillMaxWidth(),
        style = style.quoteTextStyle
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Keyline between the quote and its attribution
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(style.keylineBrush)
    )
    // The 16dp gap under the keyline appears only when an author or a title follows it.
    if (hasAuthor || hasTitle) {
        Spacer(modifier = Modifier.height(16.dp))
    }
    if (!block.author.isNullOrEmpty()) {
        // The non-empty check above means author is not null here.
        Text(
            text = block.author!!,
            style = style.authorTextStyle
        )
    }
    // The 4dp gap separates author and title only when both are shown; with just one of them there
    // is no extra space.
    if (hasAuthor && hasTitle) {
        Spacer(modifier = Modifier.height(4.dp))
    }
    if (!block.title.isNullOrEmpty()) {
        Text(
            text = block.title!!,
            style = style.titleTextStyle
        )
    }
    // The sponsor is passed as a one-element list and tinted with the secondary text colour.
    block.sponsor?.let {
        SponsorLogos(
            modifier = Modifier
                .padding(8.dp)
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            sponsors = listOf(it),
            color = LocalSecondaryColors.current.text
        )
    }
}
