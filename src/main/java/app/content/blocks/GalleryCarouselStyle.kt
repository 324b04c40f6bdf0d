package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Style for a gallery carousel (Kotlin form of the decompiled class: its item slot is a
 * composable). The transform, the single title line and showImageCount = true are fixed.
 */
data class GalleryCarouselStyle(
    val titleTextStyle: TextStyle,
    val backgroundColor: Color,
    val imageCountTextStyle: TextStyle,
    val itemSpacing: Dp,
    val itemStyle: GalleryCarouselItemStyle,
    val itemSlot: @Composable (ContentBlock.ImageBlock, ContentBlock.GalleryBlock, GalleryCarouselItemStyle) -> Unit
) {
    val titleTextTransform: (Any?) -> Any? = SwitchLambda.GALLERY_CAROUSEL_TITLE_TRANSFORM
    val titleLines: Int = 1
    val showImageCount: Boolean = true
}
