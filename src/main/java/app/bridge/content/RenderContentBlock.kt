/*
 * Draws a single content block by handing it to a chosen renderer along with a shared scope.
 */
package app.bridge.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.ContentBlock
import ui.content.ContentBlockRenderer

/**
 * One stateless ContentScope instance is passed to every render call.
 */
private object BlockScope : ContentScope

/** Draws one block with the given renderer. */
@Composable
fun RenderContentBlock(
    renderer: ContentBlockRenderer,
    block: ContentBlock,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    renderer.render(BlockScope, block, modifier, contentPadding)
}
