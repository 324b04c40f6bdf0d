/*
 * Rewrites requests for media CDN URLs to ask for WebP, adds a width when the resize flag is set,
 * and passes every other request on unchanged.
 */
package app.imageload

import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl.Companion.toHttpUrl

const val KEY_BRIDGE_RESIZE_FLAG = "BRIDGE_RESIZE_FLAG"

object ResizeImageInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val dataUrl = chain.request.data as? String
        // Width falls back to 1920 when the target size has no pixel width, for example with
        // Size.ORIGINAL.
        val width = (chain.size.width as? Dimension.Pixels)?.px ?: 1920
        // Only a Boolean true turns resizing on; a missing parameter or any other value leaves it
        // off.
        val resize = chain.request.parameters.entry(KEY_BRIDGE_RESIZE_FLAG)?.value == true

        // Media CDN images are requested as WebP, optionally scaled to the target width
        return if (dataUrl != null && dataUrl.startsWith("https://media-cdn.contenthub.example/")) {
            with (dataUrl.toHttpUrl().newBuilder()) {
                addQueryParameter("format", "webp")
                if (resize && width > 0) {
                    addQueryParameter("width", width.toString())
                }
                build()
            }.let {
                val request = chain.request.newBuilder().data(it).build()
                chain.proceed(request)
            }
        } else {
            chain.proceed(chain.request)
        }
    }
}
