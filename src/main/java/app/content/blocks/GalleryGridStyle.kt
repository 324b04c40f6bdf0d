package app.content.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * Grid counterpart of GalleryCarouselStyle, without the background color or image count (Kotlin
 * form of the decompiled class: its item slot is a composable). Transform and one title line fixed.
 */
data class GalleryGridStyle(
    val titleTextStyle: TextStyle,
    val itemSpacing: Dp,
    val itemStyle: GalleryGridItemStyle,
    val itemSlot: @Composable (Modifier, ContentBlock.ImageBlock, ContentBlock.GalleryBlock, GalleryGridItemStyle) -> Unit
) {
    val titleTextTransform: (Any?) -> Any? = SwitchLambda.GALLERY_GRID_TITLE_TRANSFORM
    val titleLines: Int = 1
}
