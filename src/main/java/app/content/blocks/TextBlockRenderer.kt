/*
 * Renders a text block by passing the modifier, block and style unchanged to TextBlock.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun TextBlockRenderer(modifier: Modifier, textBlock: ContentBlock.TextBlock, style: TextBlockStyle) {
    TextBlock(modifier, textBlock, style)
}
