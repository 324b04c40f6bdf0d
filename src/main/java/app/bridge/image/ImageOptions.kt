package app.bridge.image

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/** How a remote image is placed in its bounds; left out, centred and cropped. */
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Crop,
)
