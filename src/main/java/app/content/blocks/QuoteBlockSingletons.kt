/*
 * Holds two composable lambdas: one wraps QuoteBlockPreviewLambda, and the other is a gallery grid
 * slot that forwards its modifier, image, gallery and style to GalleryGridItem.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.cysanix.bridge.core.domain.models.ContentBlock

@Suppress("unused")
object QuoteBlockSingletons {
    /**
     * Wraps QuoteBlockPreviewLambda in a composable lambda instance with a fixed key and tracking
     * off.
     */
    val `lambda-1` = composableLambdaInstance(
        key = -1037367491,
        tracked = false,
        block = QuoteBlockPreviewLambda
    )

    /** The gallery-grid item slot of the default styles: one grid card. */
    val quoteBlockContent: @Composable (Modifier, ContentBlock.ImageBlock, ContentBlock.GalleryBlock, GalleryGridItemStyle) -> Unit =
        { modifier, image, gallery, style -> GalleryGridItem(modifier, image, gallery, style) }
}
