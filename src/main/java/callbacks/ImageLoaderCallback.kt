/*
 * Bridges a Picasso load result to the two callbacks held by an ImageLoaderBuilder.
 */
package callbacks

import app.di.ImageLoaderBuilder
import com.squareup.picasso.Callback

/**
 * Passes Picasso's result to the request's callbacks.
 */
class ImageLoaderCallback(private val builder: ImageLoaderBuilder) : Callback {

    override fun onSuccess() {
        builder.onImageLoaded.invoke()
    }

    /**
     * The exception is dropped, because onImageError takes no argument.
     */
    override fun onError(e: Exception) {
        builder.onImageError.invoke()
    }
}
