/*
 * Builds one shared Coil loader and shows images through it in Compose. The constructor adds the
 * resize interceptor, the size-limit interceptor and a platform-dependent decoder, sets an HTTP
 * client with a disk cache, then installs the loader as Coil's global default. showImage turns the
 * loader parameters into a request that carries the resize flag. It then uses the painter's state
 * to choose what to draw: the caller's error content, a loading placeholder, or the image.
 */
package app.imageload

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.imageloader.ImageLoaderParams
import app.imageloader.ImageParameters
import app.links.AppImageLoader
import app.links.OriginalSize
import app.links.UrlLink
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.Parameters
import coil.size.Size
import okhttp3.Cache
import okhttp3.OkHttpClient
import ui.layout.LoadingPlaceholder
import java.io.File

class CoilImageLoader(context: Context) : AppImageLoader {

    private val imageLoader: ImageLoader

    init {
        // Interceptors run in the order they are added, so the size check receives the request
        // after the resize step has rewritten it.
        imageLoader = ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder()
                .add(ResizeImageInterceptor)
                .add(BitmapSizeInterceptor)
                .run {
                    // From API 28 the platform image decoder handles animated images; older
                    // devices fall back to the GIF decoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val decoder: Decoder.Factory = ImageDecoderDecoder.Factory()
                        add(decoder)
                    } else {
                        val decoder: Decoder.Factory = GifDecoder.Factory()
                        add(decoder)
                    }
                    build()
                }
            )
            .okHttpClient(
                OkHttpClient.Builder()
                    .cache(
                        Cache(
                            directory = File(context.cacheDir, "CoilCache"),
                            // 50 MB
                            maxSize = 50L * 1024L * 1024L
                        )
                    )
                    .build()
            )
            .build()

        // Coil calls in the app that use the default loader get this configuration, so
        // constructing a second instance replaces the first.
        Coil.setImageLoader(imageLoader)
    }

    @Composable
    override fun showImage(
        modifier: Modifier,
        loaderParameters: ImageLoaderParams,
        imageParameters: ImageParameters,
        error: (@Composable () -> Unit)?
    ) {
        // Only a UrlLink yields a URL; any other data leaves it null.
        val url = remember(loaderParameters) {
            (loaderParameters.data as? UrlLink)?.url
        }
        val placeholder = remember<Drawable?>(loaderParameters) {
            null
        }
        val placeholderResId = remember<Int?>(loaderParameters) {
            null
        }
        val errorPlaceholder = remember<Drawable?>(loaderParameters) {
            null
        }
        val errorPlaceholderResId = remember<Int?>(loaderParameters) {
            null
        }

        // The resize flag travels as a request parameter that ResizeImageInterceptor reads under
        // KEY_BRIDGE_RESIZE_FLAG.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .apply {
                placeholder?.let {
                    placeholder(placeholder)
                } ?: placeholderResId?.let {
                    placeholder(placeholderResId)
                }
                errorPlaceholder?.let {
                    error(errorPlaceholder)
                } ?: errorPlaceholderResId?.let {
                    error(errorPlaceholderResId)
                }
                // Size.ORIGINAL gives the resize interceptor no pixel width, so it asks for width
                // 1920 when resizing is on.
                if (loaderParameters.placeholder is OriginalSize) {
                    size(Size.ORIGINAL)
                }
            }
            .crossfade(loaderParameters.crossFade)
            .parameters(Parameters.Builder().set(KEY_BRIDGE_RESIZE_FLAG, loaderParameters.resizeBridgeImages).build())
            .build()

        val imagePainter = rememberAsyncImagePainter(
            model = imageRequest,
            contentScale = imageParameters.contentScale
        )

        // Once loading fails, the caller's error content takes precedence; without it, failures
        // fall through to Image, which draws the painter in its error state.
        if (error != null && imagePainter.state is AsyncImagePainter.State.Error) {
            error.invoke()
        } else if (loaderParameters.placeholder is OriginalSize && (imagePainter.state is AsyncImagePainter.State.Empty || imagePainter.state is AsyncImagePainter.State.Loading)) {
            LoadingPlaceholder(modifier = modifier)
        } else {
            Image(
                painter = imagePainter,
                contentDescription = imageParameters.contentDescription,
                modifier = modifier,
                alignment = imageParameters.alignment,
                contentScale = imageParameters.contentScale,
                alpha = imageParameters.alpha,
                colorFilter = imageParameters.colorFilter
            )
        }
    }
}
