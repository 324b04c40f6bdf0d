/*
 * A callable object: calling GalleryItemRenderer(image, gallery, style) draws the image through
 * GalleryBlock.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.ContentBlock

object GalleryItemRenderer {

    @Composable
    operator fun invoke(
        imageBlock: ContentBlock.ImageBlock,
        galleryBlock: ContentBlock.GalleryBlock,
        style: GalleryCarouselItemStyle,
    ) {
        GalleryBlock(imageBlock, galleryBlock, style)
    }
}
