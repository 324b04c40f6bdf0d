/*
 * Holds an image block with its scope, modifier and style, so that invoking it during composition
 * draws it through ImageBlockView.renderImageBlock.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.ContentBlock

class ImageBlockWrapper(
    private val scope: ContentScope,
    private val block: ContentBlock.ImageBlock,
    private val modifier: Modifier,
    private val style: ImageBlockStyle
) {

    @Composable
    operator fun invoke() = ImageBlockView.renderImageBlock(scope, block, modifier, style)

}
