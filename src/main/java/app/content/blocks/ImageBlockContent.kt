/*
 * Draws an image block as a full-width square picture with an optional caption below it. When
 * showLink is set, a white link icon sits over the top-right corner of the picture. The style
 * supplies only the caption's text style.
 */
package app.content.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.imageloader.ImageParameters
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.hampshire.R

class ImageBlockContent(
    private val block: ContentBlock.ImageBlock,
    private val style: ImageBlockStyle,
    private val showLink: Boolean
) {

    @Composable
    operator fun invoke() {

        Column {

            Box {

                // The thumbnail is preferred, and the full image URL is used only when there is no
                // thumbnail.
                val image = block.thumbnailUrl ?: block.imageUrl

                // The square aspect ratio crops or letterboxes any image to width times width. A
                // null content description leaves the image unlabelled for accessibility.
                ImageLoader(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    model = image,
                    crossfade = true,
                    parameters = ImageParameters(contentDescription = null)
                )

                // The icon is placed in the same Box after the image, so it draws on top of it.
                if (showLink) {

                    Icon(
                        painter = painterResource(R.drawable.bridge_ui_compose_ic_link),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd),
                        tint = Color.White
                    )

                }

            }

            // A null, empty or whitespace-only caption adds no Text and no 16dp padding. The text
            // is read again from block.caption rather than from the lambda value.
            block.caption?.takeIf { it.isNotBlank() }?.let {

                Text(
                    text = block.caption.orEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    style = style.descriptionTextStyle
                )
            }

        }

    }

}
