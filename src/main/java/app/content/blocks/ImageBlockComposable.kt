/*
 * Renders an image block as a full-width 16:9 image, cropped to fill and faded in, with an
 * optional caption below it styled by the carousel item style.
 */
package app.content.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imageloader.ImageParameters
import com.cysanix.bridge.core.domain.models.ContentBlock

@Composable
fun ImageBlockComposable(
    block: ContentBlock.ImageBlock,
    style: GalleryCarouselItemStyle
) {
    Column(modifier = Modifier) {
        // The thumbnail wins when present; the full image URL is used only when thumbnailUrl is
        // null.
        val model = block.thumbnailUrl ?: block.imageUrl
        ImageLoader(
            modifier = Modifier.aspectRatio(16f / 9).fillMaxWidth(),
            model = model,
            crossfade = true,
            parameters = ImageParameters(contentDescription = null, contentScale = ContentScale.Crop)
        )
        // Null and empty captions both skip the padded Text row, so no blank space is laid out. A
        // long caption is cut to one line with an ellipsis.
        if (!block.caption.isNullOrEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = block.caption ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.descriptionTextStyle
            )
        }
    }
}
