package app.ui3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a picked image as the 400x400 PNG avatar that ThumbnailLoader makes, off the main thread.
 */
object AvatarReader {
    suspend fun read(context: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        ThumbnailLoader(context, uri, null).invokeSuspend(Unit) as ByteArray
    }

    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
