/*
 * Base type for block renderers: each subclass draws a ContentBlock within a ContentScope,
 * applying the given modifier and content padding.
 */
package ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.ui.ContentScope
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Renders one content block.
 */
abstract class ContentBlockRenderer {
    @Composable
    abstract fun render(scope: ContentScope, contentBlock: ContentBlock, modifier: Modifier, contentPadding: PaddingValues)
}
