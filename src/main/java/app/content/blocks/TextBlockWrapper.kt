/*
 * Holds a text block with its scope, modifier and style, so that invoking it during composition
 * draws it through the TextBlock composable.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.ContentBlock

class TextBlockWrapper(
    private val scope: ContentScope,
    private val block: ContentBlock.TextBlock,
    private val modifier: Modifier,
    private val style: TextBlockStyle
) {

    @Composable
    operator fun invoke() = TextBlock(scope, block, modifier, style)

}
