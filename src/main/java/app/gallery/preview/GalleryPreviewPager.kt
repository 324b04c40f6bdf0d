/*
 * Compose pieces of the gallery preview: a horizontal pager that shows one ImageBlockContent per
 * image, and an image that takes its size from the screen orientation and fits the whole picture
 * without cropping.
 */
package app.gallery.preview

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cysanix.bridge.core.domain.models.ContentBlock

/**
 * One page per image of the gallery.
 */
@Composable
fun GalleryPreviewPager(block: ContentBlock.GalleryBlock, pagerState: PagerState, style: BlockStyle) {
    // The page number indexes block.images directly, so the pager state's page count must not
    // exceed images.size.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        ImageBlockContent(Modifier.padding(16.dp), block.images[page], style)
    }
}

/**
 * The image, whole: across the width in portrait, across the height in landscape.
 */
@Composable
fun GalleryPreviewImage(
    data: String?,
    configuration: Configuration,
    hasLink: Boolean,
    shape: Shape,
    style: BlockStyle,
) {
    // Any orientation other than landscape, including an undefined one, takes the width branch.
    val size = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier.fillMaxHeight()
    } else {
        Modifier.fillMaxWidth()
    }
    // The shape clips both the image and the background behind it. Any space that Fit leaves
    // around the picture shows style.imageBackground inside the shape.
    AsyncImage(
        model = data,
        contentDescription = null,
        modifier = size.clip(shape).background(style.imageBackground),
        contentScale = ContentScale.Fit,
    )
}
