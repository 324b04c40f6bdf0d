/*
 * Holds a form block with its scope and modifier, so that invoking it during composition draws it
 * through renderFormBlock.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.ContentBlock

class FormBlockWrapper(
    private val scope: ContentScope,
    private val block: ContentBlock.FormBlock,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() = renderFormBlock(scope, block, modifier)
}
