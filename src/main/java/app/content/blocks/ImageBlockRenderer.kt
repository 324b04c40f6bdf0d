/*
 * Renders an image block by passing it, its enclosing gallery block and the style unchanged to
 * GalleryBlock.
 */
package app.content.blocks

import androidx.compose.runtime.Composable
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun ImageBlockRenderer(
    block: ContentBlock.ImageBlock,
    galleryBlock: ContentBlock.GalleryBlock,
    options: GalleryCarouselItemStyle
) {
    GalleryBlock(block, galleryBlock, options)
}
