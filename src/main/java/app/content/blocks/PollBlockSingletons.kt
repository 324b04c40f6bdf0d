package app.content.blocks

import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.ContentBlock

object PollBlockSingletons {
    /** The gallery-carousel item slot of the default styles: one image card of the row. */
    val pollPreviewLambda: @Composable (ContentBlock.ImageBlock, ContentBlock.GalleryBlock, GalleryCarouselItemStyle) -> Unit =
        { image, gallery, style -> ImageBlockRenderer(image, gallery, style) }
}
