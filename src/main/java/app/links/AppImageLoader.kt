package app.links

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.imageloader.ImageLoaderParams
import app.imageloader.ImageParameters

/**
 * Draws an image in Compose; error, when given, replaces the image on failure.
 */
interface AppImageLoader {

    @Composable
    fun showImage(
        modifier: Modifier,
        loaderParameters: ImageLoaderParams,
        imageParameters: ImageParameters,
        error: (@Composable () -> Unit)?
    )
}
