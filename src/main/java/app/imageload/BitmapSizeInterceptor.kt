/*
 * Lets the rest of the chain load the image, then replaces any result whose bitmap is too large
 * with an error result that uses the request's error drawable.
 */
package app.imageload

import android.graphics.drawable.BitmapDrawable
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult

object BitmapSizeInterceptor : Interceptor {

    // 20 MB
    private const val MAX_BITMAP_SIZE = 20 * 1024 * 1024

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)

        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap

        // Non-bitmap drawables pass unchecked; a bitmap of exactly 20,971,520 bytes already counts
        // as too large.
        return if (bitmap == null || bitmap.byteCount < MAX_BITMAP_SIZE) {
            result
        } else {
            ErrorResult(
                drawable = request.error,
                request = request,
                throwable = RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)")
            )
        }
    }
}
